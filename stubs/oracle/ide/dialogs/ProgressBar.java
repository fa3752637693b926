// Stand-in for the host IDE's progress bar of a long task: a running bar under a line of text.
package oracle.ide.dialogs;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class ProgressBar extends JPanel
{
  private final JLabel text = new JLabel(" ");

  public ProgressBar()
  {
    super(new BorderLayout(0, 5));
    JProgressBar bar = new JProgressBar();
    bar.setIndeterminate(true);
    add(text, BorderLayout.NORTH);
    add(bar, BorderLayout.CENTER);
  }

  public void updateProgress(String message, Object detail)
  {
    SwingUtilities.invokeLater(() -> text.setText(message));
  }
}
