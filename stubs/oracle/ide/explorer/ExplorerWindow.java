// Stand-in for the host's oracle.ide.explorer.ExplorerWindow: a structure view of a node.
package oracle.ide.explorer;

import oracle.ide.view.View;

public abstract class ExplorerWindow extends View
{
}
