// Stand-in for the host IDE's toolbar toggle button.
package oracle.ide.controls;

import javax.swing.Action;
import javax.swing.JToggleButton;

public class ToggleToolButton extends JToggleButton
{
  public ToggleToolButton(Action action)
  {
    super(action);
  }
}
