// Stand-in for the host's oracle.ide.dialogs.MessageDialog: the IDE's message boxes, as
// oracle.javatools.dialogs.MessageDialog shows them.
package oracle.ide.dialogs;

import java.awt.Component;

public final class MessageDialog
{
  private MessageDialog()
  {
  }

  public static void error(Component parent, String message, String title, String helpTopic)
  {
    oracle.javatools.dialogs.MessageDialog.error(parent, message, title, helpTopic);
  }
}
