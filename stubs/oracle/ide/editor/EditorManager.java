// Stand-in for the host IDE's editor manager: the open editors (the launcher's --file editor and
// those opened since), each opened code editor shown in a window of its own.
package oracle.ide.editor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.model.TextNode;
import oracle.ide.view.View;

public final class EditorManager
{
  private static final EditorManager instance = new EditorManager();
  private final List<Editor> editors = new ArrayList<Editor>();

  private EditorManager()
  {
  }

  public static EditorManager getEditorManager()
  {
    return instance;
  }

  public synchronized List getAllEditors()
  {
    List<Editor> all = new ArrayList<Editor>();
    View view = Context.newIdeContext().getView();
    if (view instanceof Editor)
      all.add((Editor) view);
    for (Editor e : editors)
      if (!all.contains(e))
        all.add(e);
    return all;
  }

  /** Opens a code editor on the context's text node; null for other nodes. */
  public synchronized Editor openEditorInFrame(Class editorClass, Context context)
  {
    if (!(context.getNode() instanceof TextNode))
      return null;
    CodeEditor editor = new CodeEditor(context, 0);
    editors.add(editor);
    JFrame frame = new JFrame(context.getNode().getShortLabel());
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.getContentPane().add(new JScrollPane(editor.getGUI()));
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
