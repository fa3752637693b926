// Stand-in for the javax.ide (JSR-198) javax.ide.editor.TextEditor: an editor of text with a caret
// and a selection.
package javax.ide.editor;

public abstract class TextEditor extends Editor
{
  public abstract int getCaretPosition();

  public abstract void setCaretPosition(int offset);

  public abstract void setCaretPosition(int line, int column);

  public abstract int getCaretLine();

  public abstract int getCaretColumn();

  public abstract int getSelectionStart();

  public abstract int getSelectionLength();

  public abstract void setSelection(int start, int length);
}
