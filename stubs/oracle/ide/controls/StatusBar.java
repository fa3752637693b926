// Stand-in for the host IDE's status bar: holds the last text set, shown under the log window.
package oracle.ide.controls;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class StatusBar
{
  private final JLabel label = new JLabel(" ");
  private volatile String text = "";

  public void setText(String text)
  {
    this.text = text;
    SwingUtilities.invokeLater(() -> label.setText(text));
  }

  public String getText()
  {
    return text;
  }

  public JLabel getGUI()
  {
    return label;
  }
}
