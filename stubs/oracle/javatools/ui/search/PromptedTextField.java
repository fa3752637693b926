// Stand-in for the host's oracle.javatools.ui.search.PromptedTextField: a text field that shows a
// prompt while it is empty.
package oracle.javatools.ui.search;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;

public class PromptedTextField extends JTextField
{
  private String prompt;

  public void setPrompt(String prompt)
  {
    this.prompt = prompt;
    repaint();
  }

  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (prompt != null && getText().isEmpty())
    {
      Insets in = getInsets();
      g.setColor(Color.GRAY);
      g.drawString(prompt, in.left + 2, in.top + g.getFontMetrics().getAscent());
    }
  }
}
