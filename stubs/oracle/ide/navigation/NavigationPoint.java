// Stand-in for the host's oracle.ide.navigation.NavigationPoint: a place to go to.
package oracle.ide.navigation;

public interface NavigationPoint
{
  void navigate();
}
