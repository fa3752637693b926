// Stand-in for the host's oracle.javatools.editor.BasicEditorPane: the text pane of a code
// editor, over a BasicDocument.
package oracle.javatools.editor;

import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;

public class BasicEditorPane extends JTextArea
{
  public BasicEditorPane(BasicDocument document)
  {
    super(document);
  }

  /** Puts the caret at offset and scrolls it to the middle of the view. */
  public void setCaretPositionCenter(int offset)
  {
    setCaretPosition(offset);
  }

  /** The line (from 0) that holds offset. */
  public int getLineFromOffset(int offset)
  {
    return getDocument().getDefaultRootElement().getElementIndex(offset);
  }

  @Override
  public int getLineStartOffset(int line)
  {
    return getDocument().getDefaultRootElement().getElement(line).getStartOffset();
  }

  /** The offset just past the line's last character (before its line end). */
  @Override
  public int getLineEndOffset(int line)
  {
    Element e = getDocument().getDefaultRootElement().getElement(line);
    return Math.min(e.getEndOffset() - 1, getDocument().getLength());
  }

  public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
  {
    getDocument().insertString(offset, text, attributes);
  }

  public void remove(int offset, int length) throws BadLocationException
  {
    getDocument().remove(offset, length);
  }
}
