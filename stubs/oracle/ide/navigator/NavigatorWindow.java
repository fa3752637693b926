// Stand-in for the host IDE's navigator window.
package oracle.ide.navigator;

import java.util.List;

import oracle.ide.docking.DockableWindow;
import oracle.ide.explorer.TreeExplorer;

public abstract class NavigatorWindow extends DockableWindow
{
  public TreeExplorer getTreeExplorer()
  {
    return null;
  }

  public List getHostedDockables()
  {
    return null;
  }
}
