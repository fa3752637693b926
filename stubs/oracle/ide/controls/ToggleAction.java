// Stand-in for the host's oracle.ide.controls.ToggleAction: an action with an on/off state that
// its buttons show.
package oracle.ide.controls;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public abstract class ToggleAction extends AbstractAction
{
  public ToggleAction(String name, Icon icon)
  {
    super(name, icon);
    putValue(Action.SHORT_DESCRIPTION, name);
    putValue(Action.SELECTED_KEY, Boolean.FALSE);
  }

  public void setState(boolean state)
  {
    putValue(Action.SELECTED_KEY, state);
  }

  public boolean getState()
  {
    return Boolean.TRUE.equals(getValue(Action.SELECTED_KEY));
  }
}
