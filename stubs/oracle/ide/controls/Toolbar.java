// Stand-in for the host IDE's toolbar of actions.
package oracle.ide.controls;

import javax.swing.JToolBar;

import oracle.ide.controller.IdeAction;

public class Toolbar extends JToolBar
{
  public Toolbar()
  {
    setFloatable(false);
  }

  /** Buttons show their labels: the icons are blank placeholders here. */
  protected javax.swing.JButton createActionComponent(javax.swing.Action a)
  {
    javax.swing.JButton b = super.createActionComponent(a);
    b.setHideActionText(false);
    return b;
  }

  public ToggleToolButton addToggleButton(IdeAction action)
  {
    ToggleToolButton b = new ToggleToolButton(action);
    add(b);
    return b;
  }

  public void dispose()
  {
    removeAll();
  }
}
