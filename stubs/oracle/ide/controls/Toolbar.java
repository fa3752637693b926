// Stand-in for the host's oracle.ide.controls.Toolbar: a tool bar.
package oracle.ide.controls;

import javax.swing.JToolBar;

public class Toolbar extends JToolBar
{
  public Toolbar()
  {
    setFloatable(false);
  }

  public ToggleToolButton addToggleButton(ToggleAction action)
  {
    ToggleToolButton button = new ToggleToolButton(action);
    add(button);
    return button;
  }
}
