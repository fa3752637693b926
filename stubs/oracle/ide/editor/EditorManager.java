// Stand-in for the host's oracle.ide.editor.EditorManager: opens code editors. The editor of the
// launcher's context is reused for its node; other nodes get a new editor, kept open; one opened
// "in a frame" is shown in a window of its own.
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

  /** The open editors: the launcher's own, then those opened here. */
  public synchronized List getAllEditors()
  {
    List<Editor> all = new ArrayList<Editor>();
    Object view = Context.newIdeContext().getView();
    if (view instanceof Editor)
      all.add((Editor) view);
    for (CodeEditor e : editors)
      if (!all.contains(e))
        all.add(e);
    return all;
  }

  /** Opens a code editor on the context's text node in a window; null for other nodes. */
  public synchronized Editor openEditorInFrame(Class editorClass, Context context)
  {
    if (!(context.getNode() instanceof oracle.ide.model.TextNode))
      return null;
    CodeEditor editor = new CodeEditor(context, 0);
    editors.add(editor);
    javax.swing.JFrame frame = new javax.swing.JFrame(context.getNode().getShortLabel());
    frame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
    frame.getContentPane().add(new javax.swing.JScrollPane(editor.getGUI()));
    frame.setSize(600, 400);
    frame.setVisible(true);
    return editor;
  }

  /** No other editor is available here. */
  public Editor openDefaultEditorInFrame(Context context)
  {
    return null;
  }
}
