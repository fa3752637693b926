// Stand-in for the host's dialog that shows an exception.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class ExceptionDialog
{
  private ExceptionDialog()
  {
  }

  public static void showExceptionDialog(Component parent, Throwable t)
  {
    JOptionPane.showMessageDialog(parent, t.toString(), "Exception", JOptionPane.ERROR_MESSAGE);
  }

  /**
   * In this stub nothing is shown and parent is ignored; the message and the stack trace both go
   * to standard error.
   */
  public static void showExceptionDialog(Component parent, Throwable t, String message)
  {
    System.err.println(message);
    t.printStackTrace();
  }
}
