// Stand-in for the host IDE's context menu: one per site (the navigator, the code editor, ...),
// filled by its listeners for the context it is shown in.
package oracle.ide.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;
import oracle.ide.Ide;

public class ContextMenu
{
  private static final Map<String, ContextMenu> sites = new HashMap<String, ContextMenu>();

  private final List<ContextMenuListener> listeners = new ArrayList<ContextMenuListener>();
  private final JPopupMenu popup = new JPopupMenu();
  private Context context;

  public static synchronized ContextMenu getContextMenu(String site)
  {
    ContextMenu menu = sites.get(site);
    if (menu == null)
    {
      menu = new ContextMenu();
      sites.put(site, menu);
    }
    return menu;
  }

  public void addContextMenuListener(ContextMenuListener listener)
  {
    listeners.add(listener);
  }

  public void removeContextMenuListener(ContextMenuListener listener)
  {
    listeners.remove(listener);
  }

  public Context getContext()
  {
    return context;
  }

  public JMenuItem createMenuItem(IdeAction action, float weight)
  {
    action.updateAction(context);
    return new JMenuItem(action);
  }

  public JMenuItem createMenuItem(IdeAction action)
  {
    return createMenuItem(action, 0f);
  }

  public void add(JMenuItem item, float section)
  {
    popup.add(item);
  }

  /**
   * Fills the menu for a context (the code editor's also with the main window's dynamic menu
   * items) and updates its items' actions for it, as the host does before
   * it shows; returns its items.
   */
  public List<JMenuItem> prepare(Context context)
  {
    this.context = context;
    popup.removeAll();
    for (ContextMenuListener l : new ArrayList<ContextMenuListener>(listeners))
      l.menuWillShow(this);
    if (this == sites.get("editor"))
      for (DynamicMenuListener l : Ide.getMainWindow().getDynamicMenuListeners())
        for (JComponent item : l.gatherDynamicActions(context))
          popup.add(item);
    List<JMenuItem> items = new ArrayList<JMenuItem>();
    for (int i = 0; i < popup.getComponentCount(); i++)
      if (popup.getComponent(i) instanceof JMenuItem)
        items.add((JMenuItem) popup.getComponent(i));
    for (JMenuItem item : items)
      if (item.getAction() instanceof IdeAction)
        ((IdeAction) item.getAction()).updateAction(context);
    return items;
  }
}
