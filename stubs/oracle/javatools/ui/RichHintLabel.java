// Stand-in for the host's label of hint text.
package oracle.javatools.ui;

import javax.swing.JLabel;

public class RichHintLabel extends JLabel
{
  public void setText(String text)
  {
    super.setText((text == null) ? null : "<html>" + text + "</html>");
  }
}
