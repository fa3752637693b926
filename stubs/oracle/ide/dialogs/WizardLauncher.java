// Stand-in for the host's oracle.ide.dialogs.WizardLauncher: runs a dialog modally. When the
// system property oracle.ide.dialogs.autoClose is "ok" or "cancel", the dialog is closed that way
// once it shows, or cancelled when OK is disabled or vetoed (to drive the dialogs from a test or
// a script).
package oracle.ide.dialogs;

import javax.swing.Timer;

import oracle.bali.ewt.dialog.JEWTDialog;

public final class WizardLauncher
{
  private WizardLauncher()
  {
  }

  /** Shows the dialog; true when it was closed with OK. */
  public static boolean runDialog(final JEWTDialog dialog)
  {
    final String auto = System.getProperty("oracle.ide.dialogs.autoClose");
    if (auto != null)
    {
      Timer t = new Timer(300, e -> {
        dialog.closeDialog(!"ok".equals(auto));
        // OK disabled or vetoed: cancel
        if (dialog.isShowing())
          dialog.closeDialog(true);
      });
      t.setRepeats(false);
      dialog.addWindowListener(new java.awt.event.WindowAdapter()
      {
        public void windowOpened(java.awt.event.WindowEvent e)
        {
          t.start();
        }
      });
    }
    return dialog.runDialog();
  }
}
