/*
 * Listens to a text document and enables the dialog's OK button only while the text, trimmed, is
 * not empty. Insertions, removals and attribute changes all trigger the same recheck of the whole
 * text.
 */
package oracle.jdeveloper.builder;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.bali.ewt.dialog.JEWTDialog;

/**
 * Allows OK only while the watched field holds text.
 */
public class EmptyFieldWatcher
  implements DocumentListener
{
  private final JEWTDialog _dialog;

  public EmptyFieldWatcher(JEWTDialog dialog)
  {
    _dialog = dialog;
  }

  public void insertUpdate(DocumentEvent e)
  {
    update(e.getDocument());
  }

  public void removeUpdate(DocumentEvent e)
  {
    update(e.getDocument());
  }

  public void changedUpdate(DocumentEvent e)
  {
    update(e.getDocument());
  }

  private void update(Document document)
  {
    try
    {
      // Text of blanks only counts as empty: "  " trims to length 0, so OK turns off.
      _dialog.setOKButtonEnabled(document.getText(0, document.getLength()).trim().length() > 0);
    }
    catch (BadLocationException e)
    {
      _dialog.setOKButtonEnabled(false);
    }
  }
}
