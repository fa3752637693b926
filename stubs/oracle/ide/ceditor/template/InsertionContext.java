// Stand-in for the host's oracle.ide.ceditor.template.InsertionContext: a template being inserted
// in a code editor.
package oracle.ide.ceditor.template;

import javax.swing.text.Position;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ideimpl.ceditor.template.Template;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.TextRange;

public class InsertionContext
{
  private final CodeEditor editor;
  private final Context context;
  private final Template template;
  int start;
  int end;
  int finalOffset = -1;
  Position startPosition;
  Position endPosition;
  Position finalPosition;

  InsertionContext(CodeEditor editor, Context context, Template template)
  {
    this.editor = editor;
    this.context = context;
    this.template = template;
  }

  public CodeEditor getCodeEditor()
  {
    return editor;
  }

  public BasicEditorPane getEditor()
  {
    return editor.getFocusedEditorPane();
  }

  public Context getContext()
  {
    return context;
  }

  public Template getTemplate()
  {
    return template;
  }

  /** The inserted text. */
  public TextRange getTemplateRange()
  {
    return (startPosition != null) ? new TextRange(startPosition.getOffset(), endPosition.getOffset())
      : new TextRange(start, end);
  }

  /** Where the caret goes after insertion, or -1. */
  public int getFinalOffset()
  {
    return (finalPosition != null) ? finalPosition.getOffset() : finalOffset;
  }
}
