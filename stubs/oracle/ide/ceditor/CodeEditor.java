// Stand-in for the host IDE's code editor: a view of a text node with a caret and a selection.
package oracle.ide.ceditor;

import java.awt.Component;

import oracle.ide.Context;
import oracle.ide.ceditor.find.FindableEditor;
import oracle.ide.editor.Editor;
import oracle.ide.model.Element;
import oracle.ide.model.TextNode;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;

public class CodeEditor extends Editor implements FindableEditor
{
  private final Context context;
  private final BasicEditorPane textArea;

  public CodeEditor(Context context, int caretOffset)
  {
    this.context = context;
    textArea = new BasicEditorPane(new BasicDocument((TextNode) context.getNode()));
    textArea.setCaretPosition(caretOffset);
  }

  public Context getContext()
  {
    return context;
  }

  public Component getGUI()
  {
    return textArea;
  }

  public int getCaretPosition()
  {
    return textArea.getCaretPosition();
  }

  public int getSelectionStart()
  {
    return textArea.getSelectionStart();
  }

  public int getSelectionEnd()
  {
    return textArea.getSelectionEnd();
  }

  public void setCaretPosition(int offset)
  {
    textArea.setCaretPosition(offset);
  }

  public void setSelectionStart(int offset)
  {
    textArea.setSelectionStart(offset);
  }

  public void setSelectionEnd(int offset)
  {
    textArea.setSelectionEnd(offset);
  }

  /** The line (1-based) that holds the offset. */
  public int getLineFromOffset(int offset)
  {
    return textArea.getDocument().getDefaultRootElement().getElementIndex(offset) + 1;
  }

  /** The offset where the line (1-based) starts. */
  public int getLineStartOffset(int line)
  {
    return textArea.getDocument().getDefaultRootElement().getElement(line - 1).getStartOffset();
  }

  public BasicEditorPane getFocusedEditorPane()
  {
    return textArea;
  }

  /**
   * Selects the text from start to end (exclusive) and puts the caret at end, in the buffer's
   * text as it is now (with the edits committed to it since).
   */
  public void select(int start, int end)
  {
    ((BasicDocument) textArea.getDocument()).update();
    textArea.select(start, end);
  }

  /** The element at the caret: in Java source the source element there, else the node. */
  public Element getCaretElement()
  {
    Element e = SourceElementAtCaret.find(context, getCaretPosition());
    return (e != null) ? e : context.getNode();
  }

  /** The offset where the line (1-based) ends, before its line break. */
  public int getLineEndOffset(int line)
  {
    return textArea.getDocument().getDefaultRootElement().getElement(line - 1).getEndOffset() - 1;
  }

  public String getText(int offset, int length) throws javax.swing.text.BadLocationException
  {
    return textArea.getText(offset, length);
  }

  /** Puts the caret at a 1-based line and column. */
  public void gotoLine(int line, int column)
  {
    textArea.setCaretPosition(Math.min(getLineStartOffset(line) + column - 1, getLineEndOffset(line)));
  }
}
