// Stand-in for the host IDE's dockable window.
package oracle.ide.docking;

public class DockableWindow
{
}
