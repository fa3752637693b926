// Stand-in for the host IDE's listener of the active tab of a tabbed window.
package oracle.ide.controls;

public interface TabbedWindowListener
{
  void activeChanged(TabbedWindowEvent event);
}
