// Stand-in for the host IDE's menu bar: menus by name and their items.
package oracle.ide.controller;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuManager
{
  private static final Map<String, JMenu> menus = new LinkedHashMap<String, JMenu>();

  public static synchronized JMenu getJMenu(String name)
  {
    JMenu menu = menus.get(name);
    if (menu == null)
    {
      menu = new JMenu(name);
      menus.put(name, menu);
    }
    return menu;
  }

  /** The menus, in the order they were first asked for, in a new menu bar. */
  public static synchronized JMenuBar getJMenuBar()
  {
    JMenuBar bar = new JMenuBar();
    for (JMenu menu : menus.values())
      bar.add(menu);
    return bar;
  }

  public JMenuItem createMenuItem(IdeAction action, float weight)
  {
    return new JMenuItem(action);
  }

  public void add(JMenuItem item, JMenu menu, float section)
  {
    menu.add(item);
  }
}
