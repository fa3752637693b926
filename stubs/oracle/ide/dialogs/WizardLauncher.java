// Stand-in for the host IDE's runner of modal dialogs.
package oracle.ide.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;

public final class WizardLauncher
{
  private WizardLauncher()
  {
  }

  /** Shows the dialog until it closes; true when it closed with OK. */
  public static boolean runDialog(JEWTDialog dialog)
  {
    return dialog.runDialog();
  }
}
