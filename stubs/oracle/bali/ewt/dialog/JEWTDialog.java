// Stand-in for the host's standard dialog: a modal dialog with a content panel and OK, Cancel and
// Help buttons.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class JEWTDialog extends JDialog
{
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;
  public static final int BUTTON_HELP = 4;

  private final JButton ok = new JButton("OK");
  private final JButton cancel = new JButton("Cancel");
  private Component initialFocus;
  private boolean result;

  protected JEWTDialog(Component parent, String title, int buttons)
  {
    super((parent instanceof Window) ? (Window) parent
          : (parent != null) ? SwingUtilities.getWindowAncestor(parent) : null,
          title, ModalityType.APPLICATION_MODAL);
    JPanel buttonBar = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    if ((buttons & BUTTON_OK) != 0)
      buttonBar.add(ok);
    if ((buttons & BUTTON_CANCEL) != 0)
      buttonBar.add(cancel);
    if ((buttons & BUTTON_HELP) != 0)
      buttonBar.add(new JButton("Help"));
    ok.addActionListener(e -> close(true));
    cancel.addActionListener(e -> close(false));
    getContentPane().add(buttonBar, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(ok);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  public static JEWTDialog createDialog(Component parent, String title, int buttons)
  {
    return new JEWTDialog(parent, title, buttons);
  }

  public void setContent(JComponent content)
  {
    getContentPane().add(content, BorderLayout.CENTER);
  }

  public void setInitialFocus(Component c)
  {
    initialFocus = c;
  }

  public void setOKButtonEnabled(boolean enabled)
  {
    ok.setEnabled(enabled);
  }

  protected void close(boolean ok)
  {
    result = ok;
    setVisible(false);
    dispose();
  }

  /** Shows the dialog modally; true when it was closed with OK. */
  public boolean runDialog()
  {
    pack();
    setLocationRelativeTo(getOwner());
    if (initialFocus != null)
      initialFocus.requestFocusInWindow();
    setVisible(true);
    return result;
  }
}
