// Stand-in for the host IDE's main window: a frame that is never shown; dialogs use it as their
// owner, it holds the dynamic menu listeners, and the last active view is the view of the
// launcher's context.
package oracle.ide;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import oracle.ide.controller.DynamicMenuListener;
import oracle.ide.view.View;

public class IdeMainWindow extends JFrame
{
  public static final String ACTION_CATEGORY_SEARCH = "Search";

  private final List<DynamicMenuListener> dynamicMenuListeners = new ArrayList<DynamicMenuListener>();

  public IdeMainWindow()
  {
    super("IDE");
  }

  public View getLastActiveView()
  {
    return Context.newIdeContext().getView();
  }

  public void addDynamicMenuListener(DynamicMenuListener listener)
  {
    dynamicMenuListeners.add(listener);
  }

  public List<DynamicMenuListener> getDynamicMenuListeners()
  {
    return dynamicMenuListeners;
  }
}
