/*
 * Hooks code editors into the IDE's mapping between its own editors and javax.ide editors. A
 * CodeEditor is wrapped in a new CodeEditorAdapter, and such an adapter is unwrapped back to its
 * CodeEditor. Every other editor in either direction is left to the superclass.
 */
package oracle.jdevimpl.jsr198.editor;

import javax.ide.editor.Editor;

import oracle.ide.ceditor.CodeEditor;
import oracle.ideimpl.jsr198.editor.OracleEditorManager;

public class JDeveloperEditorManager extends OracleEditorManager

{
  @Override
  protected Editor getJavaxIdeEditor(oracle.ide.editor.Editor oideEditor)
  {
    if (oideEditor instanceof oracle.ide.ceditor.CodeEditor)
    {
      return new CodeEditorAdapter((CodeEditor)oideEditor);
    }
    return super.getJavaxIdeEditor(oideEditor);
  }

  protected oracle.ide.editor.Editor getOracleEditor (Editor javaxEditor)
  {
    if (javaxEditor instanceof CodeEditorAdapter )
    {
      return ((CodeEditorAdapter)javaxEditor).getOracleEditor();
    }
    // Only CodeEditorAdapter is unwrapped; any other editor uses the default mapping.
    return super.getOracleEditor(javaxEditor);
  }


}
