// Stand-in for the host IDE's factory of one-page dialogs around a panel.
package oracle.ide.dialogs;

import java.awt.Component;

import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;

public final class OnePageWizardDialogFactory
{
  private OnePageWizardDialogFactory()
  {
  }

  /** A modal dialog with the content and the buttons (a JEWTDialog button mask). */
  public static JEWTDialog createJEWTDialog(Component parent, JComponent content, Component initialFocus,
                                            String title, int buttons)
  {
    JEWTDialog dialog = JEWTDialog.createDialog(parent, title, buttons);
    dialog.setContent(content);
    dialog.setInitialFocus(initialFocus);
    return dialog;
  }
}
