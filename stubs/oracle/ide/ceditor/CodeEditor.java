// Stand-in for the host IDE's code editor: a view of a text node with a caret and a selection.
package oracle.ide.ceditor;

import java.awt.Component;

import javax.swing.JTextArea;

import oracle.ide.Context;
import oracle.ide.model.TextNode;
import oracle.ide.view.View;

public class CodeEditor extends View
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
}
