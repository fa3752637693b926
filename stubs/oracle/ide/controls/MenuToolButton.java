// Stand-in for the host's oracle.ide.controls.MenuToolButton: a toolbar button that drops down a
// menu of choices, one of which is on.
package oracle.ide.controls;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

public class MenuToolButton extends JButton
{
  private final ToggleAction[] actions;

  public MenuToolButton(ToggleAction[] actions)
  {
    super(actions[0].getValue(javax.swing.Action.SMALL_ICON) instanceof javax.swing.Icon ?
          (javax.swing.Icon) actions[0].getValue(javax.swing.Action.SMALL_ICON) : null);
    this.actions = actions;
    addActionListener(e -> createPopupMenu().show(this, 0, getHeight()));
  }

  protected JPopupMenu createPopupMenu()
  {
    JPopupMenu popup = new JPopupMenu();
    ButtonGroup group = new ButtonGroup();
    for (ToggleAction a : actions)
    {
      JRadioButtonMenuItem item = new JRadioButtonMenuItem(a);
      group.add(item);
      popup.add(item);
    }
    return popup;
  }
}
