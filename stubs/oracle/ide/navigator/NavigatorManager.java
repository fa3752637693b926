// Stand-in for the host IDE's navigator managers; the launcher shows no navigator, so there are
// none.
package oracle.ide.navigator;

public class NavigatorManager
{
  public static NavigatorManager getApplicationNavigatorManager()
  {
    return null;
  }

  public static NavigatorManager getWorkspaceNavigatorManager()
  {
    return null;
  }

  public NavigatorWindow getNavigatorWindow()
  {
    return null;
  }
}
