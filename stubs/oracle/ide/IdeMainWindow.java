// Stand-in for the host IDE's main window: never shown here; dialogs use it as their owner, and the
// last active view is the view of the launcher's context.
package oracle.ide;

import javax.swing.JFrame;

import oracle.ide.view.View;

public class IdeMainWindow extends JFrame
{
  public static final String ACTION_CATEGORY_SEARCH = "Search";

  public IdeMainWindow()
  {
    super("IDE");
  }

  public View getLastActiveView()
  {
    return Context.newIdeContext().getView();
  }
}
