// Stand-in for the host's oracle.ide.ceditor.find.FindableEditor: an editor with a text pane.
package oracle.ide.ceditor.find;

import oracle.javatools.editor.BasicEditorPane;

public interface FindableEditor
{
  /** The text pane that has (or last had) the focus. */
  BasicEditorPane getFocusedEditorPane();
}
