// Stand-in for the host IDE's view: a component shown for a context.
package oracle.ide.view;

import java.awt.Component;

import oracle.ide.Context;

public abstract class View
{
  public abstract Context getContext();

  public abstract Component getGUI();

  /** The view that holds this one, or null. */
  public View owner()
  {
    return null;
  }

  /** The label of the view: the short label of its node. */
  public String getDisplayName()
  {
    Context c = getContext();
    return (c != null && c.getNode() != null) ? c.getNode().getShortLabel() : getClass().getSimpleName();
  }

  public boolean isVisible()
  {
    return getGUI() != null && getGUI().isShowing();
  }

  public void activate()
  {
  }

  public void deactivate()
  {
  }
}
