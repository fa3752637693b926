// Stand-in for the host's oracle.javatools.ui.search.PromptedTextField: a text field that shows a
// prompt while it is empty.
package oracle.javatools.ui.search;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;

public class PromptedTextField extends JTextField
{
  private String _prompt;

  public void setPrompt(String prompt)
  {
    _prompt = prompt;
    setToolTipText(prompt);
    repaint();
  }

  public String getPrompt()
  {
    return _prompt;
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (_prompt != null && getText().isEmpty())
    {
      Insets in = getInsets();
      g.setColor(Color.GRAY);
      g.drawString(_prompt, in.left + 2, in.top + g.getFontMetrics().getAscent());
    }
  }
}
