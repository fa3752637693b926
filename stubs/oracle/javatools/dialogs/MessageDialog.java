// Stand-in for the host's oracle.javatools.dialogs.MessageDialog: message boxes. The message is
// also printed to standard output; with oracle.ide.dialogs.autoClose set (see WizardLauncher),
// nothing is shown and confirm answers as that property says.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class MessageDialog
{
  private MessageDialog()
  {
  }

  public static void error(Component parent, String message, String title, String helpTopic)
  {
    System.out.println(title + ": " + message);
    if (System.getProperty("oracle.ide.dialogs.autoClose") == null && !java.awt.GraphicsEnvironment.isHeadless())
      JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }

  /** True for Yes. */
  public static boolean confirm(Component parent, String message, String title, String helpTopic)
  {
    System.out.println(title + ": " + message);
    String auto = System.getProperty("oracle.ide.dialogs.autoClose");
    if (auto != null || java.awt.GraphicsEnvironment.isHeadless())
      return !"cancel".equals(auto);
    return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION) ==
      JOptionPane.YES_OPTION;
  }

  /** 0 for Yes, 1 for No, -1 for Cancel. */
  public static int confirmOrCancel(Component parent, String message, String title, String helpId)
  {
    System.out.println(title + ": " + message);
    String auto = System.getProperty("oracle.ide.dialogs.autoClose");
    if (auto != null || java.awt.GraphicsEnvironment.isHeadless())
      return "cancel".equals(auto) ? -1 : 0;
    int answer = JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_CANCEL_OPTION);
    return (answer == JOptionPane.YES_OPTION) ? 0 : (answer == JOptionPane.NO_OPTION) ? 1 : -1;
  }

  public static void critical(Component parent, String message, String title, String helpId)
  {
    error(parent, message, title, helpId);
  }
}
