// Stand-in for the host's oracle.javatools.ui.search.PromptedTextField: a text field that shows a
// prompt while it is empty.
package oracle.javatools.ui.search;

import javax.swing.JTextField;

public class PromptedTextField extends JTextField
{
  private String _prompt;

  public void setPrompt(String prompt)
  {
    _prompt = prompt;
    setToolTipText(prompt);
  }

  public String getPrompt()
  {
    return _prompt;
  }
}
