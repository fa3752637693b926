// Stand-in for the host's message dialogs, shown with JOptionPane.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class MessageDialog
{
  private MessageDialog()
  {
  }

  /** True when the user answers Yes. */
  public static boolean confirm(Component parent, String message, String title, String helpId)
  {
    return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION)
      == JOptionPane.YES_OPTION;
  }

  /** 0 for Yes, 1 for No, -1 for Cancel. */
  public static int confirmOrCancel(Component parent, String message, String title, String helpId)
  {
    int answer = JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_CANCEL_OPTION);
    return (answer == JOptionPane.YES_OPTION) ? 0 : (answer == JOptionPane.NO_OPTION) ? 1 : -1;
  }

  public static void error(Component parent, String message, String title, String helpId)
  {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }

  public static void critical(Component parent, String message, String title, String helpId)
  {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }
}
