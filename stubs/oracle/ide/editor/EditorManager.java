// Stand-in for the host's oracle.ide.editor.EditorManager: opens code editors. The editor of the
// launcher's context is reused for its node; other nodes get a new editor, kept open.
package oracle.ide.editor;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;

public class EditorManager
{
  private static final EditorManager s_manager = new EditorManager();

  private final List<CodeEditor> editors = new ArrayList<CodeEditor>();

  public static EditorManager getEditorManager()
  {
    return s_manager;
  }

  public synchronized Editor openEditor(OpenEditorOptions options)
    throws IllegalAccessException, InstantiationException
  {
    if (options.getEditorClass() != CodeEditor.class)
      throw new InstantiationException("no editor " + options.getEditorClass().getName());
    Context context = options.getContext();
    Object view = Context.newIdeContext().getView();
    if (view instanceof CodeEditor && ((CodeEditor) view).getContext().getNode() == context.getNode())
      return (CodeEditor) view;
    for (CodeEditor e : editors)
      if (e.getContext().getNode() == context.getNode())
        return e;
    CodeEditor editor = new CodeEditor(context, 0);
    editors.add(editor);
    return editor;
  }

  /** The editors opened here (not the launcher's own). */
  public synchronized List<CodeEditor> getEditors()
  {
    return new ArrayList<CodeEditor>(editors);
  }
}
