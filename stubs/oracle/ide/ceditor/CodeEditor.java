// Stand-in for the host IDE's code editor: a view of a text node with a caret and a selection.
package oracle.ide.ceditor;

import java.awt.Component;

import javax.swing.JTextArea;

import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.model.TextNode;
import oracle.ide.view.View;

public class CodeEditor extends Editor
{
  private final Context context;
  private final JTextArea textArea = new JTextArea();

  public CodeEditor(Context context, int caretOffset)
  {
    this.context = context;
    textArea.setText(((TextNode) context.getNode()).getText());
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

  /** The 0-based line of an offset. */
  public int getLineFromOffset(int offset) throws javax.swing.text.BadLocationException
  {
    return textArea.getLineOfOffset(offset);
  }

  public int getLineStartOffset(int line) throws javax.swing.text.BadLocationException
  {
    return textArea.getLineStartOffset(line);
  }

  public int getLineEndOffset(int line) throws javax.swing.text.BadLocationException
  {
    return textArea.getLineEndOffset(line);
  }

  public String getText(int offset, int length) throws javax.swing.text.BadLocationException
  {
    return textArea.getText(offset, length);
  }

  /** Puts the caret at a 1-based line and column. */
  public void gotoLine(int line, int column) throws javax.swing.text.BadLocationException
  {
    textArea.setCaretPosition(Math.min(textArea.getLineStartOffset(line - 1) + column - 1,
                                       textArea.getLineEndOffset(line - 1)));
  }
}
