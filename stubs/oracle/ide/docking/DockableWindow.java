// Stand-in for the host IDE's dockable window.
package oracle.ide.docking;

public abstract class DockableWindow extends oracle.ide.view.View
{
}
