// Stand-in for the host IDE's launcher of modal dialogs.
package oracle.ide.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;

public final class WizardLauncher
{
  private WizardLauncher()
  {
  }

  public static boolean runDialog(JEWTDialog dialog)
  {
    return dialog.runDialog();
  }
}
