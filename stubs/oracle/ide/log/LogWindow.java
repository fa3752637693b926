// Stand-in for the host IDE's log window: a window with the main menu bar, a tab per log page,
// each under its toolbar, and the status bar below. Its context menu acts through the page's
// controller first.
package oracle.ide.log;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.TabbedWindow;
import oracle.ide.controls.Toolbar;
import oracle.ide.view.View;

/**
 * Keeps pages and their tab panels in two parallel lists, so index i of one always matches index i
 * of the other. Adding a page already present only reselects its tab. The frame is built on first
 * show and hides on close. Context-menu items are copied into plain items whose listener tries the
 * page's controller first, then the action itself.
 */
public class LogWindow extends View implements LogOwner
{
  private final List<LogPage> pages = new ArrayList<LogPage>();
  private final List<Component> tabs = new ArrayList<Component>();
  private final TabbedWindow tabbedWindow = new TabbedWindow();
  private JFrame frame;

  public synchronized LogPage getPage()
  {
    int i = tabs.indexOf(tabbedWindow.getSelectedComponent());
    return (i >= 0) ? pages.get(i) : null;
  }

  synchronized LogPage[] getPages()
  {
    return pages.toArray(new LogPage[0]);
  }

  /** Adds a page in a new tab, selects it and shows the window. */
  public synchronized void addPage(LogPage page)
  {
    if (!pages.contains(page))
    {
      page.setOwner(this);
      JPanel tab = new JPanel(new BorderLayout());
      tab.add(page.getGUI(), BorderLayout.CENTER);
      Toolbar toolbar = page.getToolbar();
      if (toolbar != null)
        tab.add(toolbar, BorderLayout.NORTH);
      pages.add(page);
      tabs.add(tab);
      tabbedWindow.addTab(page.getTabName(), page.getTabIcon(), tab, page.getToolTip());
    }
    tabbedWindow.setSelectedComponent(tabs.get(pages.indexOf(page)));
    show();
  }

  public synchronized void removePage(LogPage page)
  {
    int i = pages.indexOf(page);
    if (i >= 0)
    {
      tabbedWindow.remove(tabs.get(i));
      pages.remove(i);
      tabs.remove(i);
      page.setOwner(null);
    }
  }

  public synchronized void updateTab(LogPage page)
  {
    int i = pages.indexOf(page);
    if (i >= 0)
      tabbedWindow.setTitleAt(tabbedWindow.indexOfComponent(tabs.get(i)), page.getTabName());
  }

  public void show()
  {
    if (frame == null)
    {
      frame = new JFrame("Log");
      frame.setJMenuBar(oracle.ide.controller.MenuManager.getJMenuBar());
      frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
      frame.getContentPane().add(tabbedWindow, BorderLayout.CENTER);
      frame.getContentPane().add(Ide.getStatusBar().getGUI(), BorderLayout.SOUTH);
      frame.setSize(700, 400);
    }
    frame.setVisible(true);
  }

  /** Fills the log window's context menu for a page and shows it. */
  public JPopupMenu showContextMenu(final LogPage page, Component c, int x, int y)
  {
    final Context context = page.getContext();
    JPopupMenu popup = new JPopupMenu();
    List<JMenuItem> items = new ArrayList<JMenuItem>();
    items.add(new JMenuItem(IdeAction.find(18)));
    items.addAll(LogManager.getLogManager().getContextMenu().prepare(context));
    for (JMenuItem item : items)
    {
      final IdeAction action = (IdeAction) item.getAction();
      JMenuItem m = new JMenuItem(item.getText());
      m.setEnabled(item.isEnabled());
      m.addActionListener(e -> perform(page, action, context));
      popup.add(m);
    }
    popup.show(c, x, y);
    return popup;
  }

  private static void perform(LogPage page, IdeAction action, Context context)
  {
    try
    {
      Controller controller = page.getController();
      if (controller == null || !controller.handleEvent(action, context))
        action.performAction(context);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public Component getGUI()
  {
    return tabbedWindow;
  }

  public View getLogOwnerView()
  {
    return this;
  }

  public Context getContext()
  {
    return Context.newIdeContext();
  }
}
