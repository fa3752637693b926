// Stand-in for the host's oracle.ideimpl.jsr198.editor.OracleEditorManager: the javax.ide editor
// manager, which hands the host's editors to javax.ide extensions as javax.ide editors. The manifest
// may name a subclass (<editor-manager class="..."/>), which the launcher installs.
package oracle.ideimpl.jsr198.editor;

import oracle.ide.Context;
import oracle.ide.view.View;

public class OracleEditorManager
{
  private static OracleEditorManager manager = new OracleEditorManager();

  public static OracleEditorManager getOracleEditorManager()
  {
    return manager;
  }

  public static void setOracleEditorManager(OracleEditorManager m)
  {
    manager = m;
  }

  /** The javax.ide editor of the current context's editor, or null when it shows none. */
  public javax.ide.editor.Editor getCurrentEditor()
  {
    View view = Context.newIdeContext().getView();
    return (view instanceof oracle.ide.editor.Editor) ? getJavaxIdeEditor((oracle.ide.editor.Editor) view) : null;
  }

  /** The host editor behind a javax.ide editor that this manager handed out, or null. */
  public oracle.ide.editor.Editor findOracleEditor(javax.ide.editor.Editor javaxEditor)
  {
    return getOracleEditor(javaxEditor);
  }

  protected javax.ide.editor.Editor getJavaxIdeEditor(oracle.ide.editor.Editor oideEditor)
  {
    return new EditorAdapter(oideEditor);
  }

  protected oracle.ide.editor.Editor getOracleEditor(javax.ide.editor.Editor javaxEditor)
  {
    return (javaxEditor instanceof EditorAdapter) ? ((EditorAdapter) javaxEditor).getEditor() : null;
  }
}
