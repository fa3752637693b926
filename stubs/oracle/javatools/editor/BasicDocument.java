// Stand-in for the host's oracle.javatools.editor.BasicDocument: the document of an editor pane
// over a text node's buffer. Edits of the document go to the buffer and mark the node dirty.
package oracle.javatools.editor;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;

public class BasicDocument extends PlainDocument
{
  private final TextNode node;
  private boolean mirror;

  public BasicDocument(TextNode node)
  {
    this.node = node;
    try
    {
      super.insertString(0, node.getText(), null);
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
    mirror = true;
  }

  public TextBuffer getTextBuffer()
  {
    return node.getTextBuffer();
  }

  @Override
  public void insertString(int offset, String text, AttributeSet a) throws BadLocationException
  {
    super.insertString(offset, text, a);
    if (mirror && text != null && !text.isEmpty())
    {
      getTextBuffer().insert(offset, text.toCharArray());
      node.markDirty(true);
    }
  }

  @Override
  public void remove(int offset, int length) throws BadLocationException
  {
    super.remove(offset, length);
    if (mirror && length > 0)
    {
      getTextBuffer().remove(offset, length);
      node.markDirty(true);
    }
  }

  /**
   * Takes in the changes made to the buffer directly (not through this document), as the host's
   * document does when its buffer changes: the changed span is replaced, so positions before and
   * after it keep their place. Returns the change {start, old end, new end}, or null.
   */
  public int[] update()
  {
    TextBuffer buffer = getTextBuffer();
    String now = buffer.getString(0, buffer.getLength());
    String was;
    try
    {
      was = getText(0, getLength());
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
    if (now.equals(was))
      return null;
    int start = 0;
    while (start < now.length() && start < was.length() && now.charAt(start) == was.charAt(start))
      start++;
    int endNow = now.length();
    int endWas = was.length();
    while (endNow > start && endWas > start && now.charAt(endNow - 1) == was.charAt(endWas - 1))
    {
      endNow--;
      endWas--;
    }
    mirror = false;
    try
    {
      super.remove(start, endWas - start);
      super.insertString(start, now.substring(start, endNow), null);
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
    finally
    {
      mirror = true;
    }
    return new int[] { start, endWas, endNow };
  }
}
