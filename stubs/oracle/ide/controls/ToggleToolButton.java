// Stand-in for the host's oracle.ide.controls.ToggleToolButton: a toolbar button for a
// ToggleAction, showing its icon only.
package oracle.ide.controls;

import javax.swing.JToggleButton;

public class ToggleToolButton extends JToggleButton
{
  public ToggleToolButton(javax.swing.Action action)
  {
    super(action);
    setHideActionText(action.getValue(javax.swing.Action.SMALL_ICON) != null);
  }
}
