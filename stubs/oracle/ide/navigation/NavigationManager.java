// Stand-in for the host's oracle.ide.navigation.NavigationManager: goes to navigation points.
package oracle.ide.navigation;

public class NavigationManager
{
  private static final NavigationManager s_manager = new NavigationManager();

  public static NavigationManager getNavigationManager()
  {
    return s_manager;
  }

  public void navigateTo(NavigationPoint point, boolean addToHistory)
  {
    point.navigate();
  }
}
