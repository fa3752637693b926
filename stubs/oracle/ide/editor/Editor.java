// Stand-in for the host's oracle.ide.editor.Editor: a view that edits a node.
package oracle.ide.editor;

import oracle.ide.view.View;

public abstract class Editor extends View
{
}
