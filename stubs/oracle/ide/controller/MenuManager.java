// Stand-in for the host's oracle.ide.controller.MenuManager: the menus of the menu bar, by name.
package oracle.ide.controller;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenu;

public final class MenuManager
{
  private static final Map<String, JMenu> menus = new HashMap<String, JMenu>();

  private MenuManager()
  {
  }

  public static synchronized JMenu getJMenu(String name)
  {
    return menus.computeIfAbsent(name, JMenu::new);
  }
}
