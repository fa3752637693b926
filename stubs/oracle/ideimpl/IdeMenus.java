// Stand-in for the host IDE's main menus: the menus by id, made on first use.
package oracle.ideimpl;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenu;

public final class IdeMenus
{
  private static final Map<String, JMenu> menus = new HashMap<String, JMenu>();

  private IdeMenus()
  {
  }

  public static synchronized JMenu findJMenu(String id)
  {
    JMenu menu = menus.get(id);
    if (menu == null)
      menus.put(id, menu = new JMenu(id));
    return menu;
  }
}
