// Stand-in for the host's oracle.ide.controller.Menubar: makes menu items for actions.
package oracle.ide.controller;

import javax.swing.JMenuItem;

public class Menubar
{
  public JMenuItem createMenuItem(IdeAction action, float weight)
  {
    return new JMenuItem(action);
  }

  public void add(JMenuItem item, javax.swing.JMenu menu, float section)
  {
    menu.add(item);
  }
}
