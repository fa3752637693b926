// Stand-in for the host's oracle.ideimpl.jsr198.view.ViewAdapter: a host view seen as a javax.ide
// view.
package oracle.ideimpl.jsr198.view;

import javax.ide.command.Controller;
import javax.ide.view.GUIPanel;
import javax.ide.view.View;

public class ViewAdapter extends View
{
  private final oracle.ide.view.View view;

  public ViewAdapter(oracle.ide.view.View view)
  {
    this.view = view;
  }

  public String getID()
  {
    return view.getClass().getName();
  }

  public String getLabel()
  {
    return view.getDisplayName();
  }

  public GUIPanel getGUI()
  {
    return new GUIPanel(view.getGUI(), null);
  }

  public boolean isVisible()
  {
    return view.isVisible();
  }

  public void setVisible(boolean visible)
  {
  }

  public View parent()
  {
    return (view.owner() == null) ? null : new ViewAdapter(view.owner());
  }

  public Controller getController()
  {
    return null;
  }
}
