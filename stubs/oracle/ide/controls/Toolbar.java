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

  /** A button that shows the action's icon (a blank placeholder here), with its label as tooltip. */
  public javax.swing.JButton add(javax.swing.Action a)
  {
    javax.swing.JButton b = super.add(a);
    b.setToolTipText((String) a.getValue(javax.swing.Action.NAME));
    return b;
  }

  public void dispose()
  {
    removeAll();
  }
}
