// Stand-in for the host's oracle.javatools.ui.search.SearchField: a search or filter field; each
// change of its text is a search.
package oracle.javatools.ui.search;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SearchField extends JPanel
{
  public enum Style { SEARCH, FILTER }

  private final PromptedTextField _field;

  public SearchField(PromptedTextField field)
  {
    super(new BorderLayout());
    _field = field;
    add(field, BorderLayout.CENTER);
    field.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e) { fire(); }
      public void removeUpdate(DocumentEvent e) { fire(); }
      public void changedUpdate(DocumentEvent e) { fire(); }
    });
  }

  public void setStyle(Style style)
  {
  }

  public PromptedTextField getTextField()
  {
    return _field;
  }

  public String getText()
  {
    return _field.getText();
  }

  public void addSearchListener(SearchListener l)
  {
    listenerList.add(SearchListener.class, l);
  }

  private void fire()
  {
    SearchEvent e = new SearchEvent(this);
    for (SearchListener l : listenerList.getListeners(SearchListener.class))
      l.searchPerformed(e);
  }
}
