// Stand-in for the host IDE's navigator window; the launcher opens none.
package oracle.ide.navigator;

import oracle.ide.view.View;

public abstract class NavigatorWindow extends View
{
}
