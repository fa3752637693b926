// Stand-in for the host IDE's factory of one-page dialogs.
package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;

public final class OnePageWizardDialogFactory
{
  private OnePageWizardDialogFactory()
  {
  }

  public static JEWTDialog createJEWTDialog(Component content, final Component focus, String title, int buttons)
  {
    JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), title, buttons);
    dialog.setContent(content);
    if (focus != null)
      dialog.addWindowListener(new WindowAdapter()
      {
        public void windowOpened(WindowEvent e)
        {
          focus.requestFocusInWindow();
        }
      });
    return dialog;
  }

  public static boolean runDialog(Component parent, Component content, Component focus, String title)
  {
    JEWTDialog dialog = createJEWTDialog(content, focus, title, JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.pack();
    dialog.setLocationRelativeTo(parent);
    return dialog.runDialog();
  }
}
