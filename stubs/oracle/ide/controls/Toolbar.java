// Stand-in for the host's oracle.ide.controls.Toolbar: a tool bar.
package oracle.ide.controls;

import javax.swing.JToolBar;

public class Toolbar extends JToolBar
{
  public Toolbar()
  {
    setFloatable(false);
  }

  public ToggleToolButton addToggleButton(javax.swing.Action action)
  {
    ToggleToolButton button = new ToggleToolButton(action);
    add(button);
    return button;
  }

  /** Buttons show their labels: the icons are blank placeholders here. */
  protected javax.swing.JButton createActionComponent(javax.swing.Action a)
  {
    javax.swing.JButton b = super.createActionComponent(a);
    b.setHideActionText(false);
    return b;
  }

  public void dispose()
  {
    removeAll();
  }
}
