// Stand-in for the host IDE's editor: a view of a document.
package oracle.ide.editor;

import oracle.ide.view.View;

public abstract class Editor extends View
{
}
