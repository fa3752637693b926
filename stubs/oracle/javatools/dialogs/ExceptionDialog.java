// Stand-in for the host's exception dialog: the message and the exception go to standard error.
package oracle.javatools.dialogs;

import java.awt.Component;

public final class ExceptionDialog
{
  private ExceptionDialog()
  {
  }

  public static void showExceptionDialog(Component parent, Throwable t, String message)
  {
    System.err.println(message);
    t.printStackTrace();
  }
}
