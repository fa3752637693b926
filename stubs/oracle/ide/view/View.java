// Stand-in for the host IDE's view: a component shown for a context.
package oracle.ide.view;

import java.awt.Component;

import oracle.ide.Context;

public abstract class View
{
  public abstract Context getContext();

  public abstract Component getGUI();
}
