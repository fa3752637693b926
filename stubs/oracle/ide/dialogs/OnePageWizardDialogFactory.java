// Stand-in for the host's oracle.ide.dialogs.OnePageWizardDialogFactory: a dialog around one page.
package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;

public final class OnePageWizardDialogFactory
{
  private OnePageWizardDialogFactory()
  {
  }

  /** buttons: 1 OK, 2 Cancel, 4 Help. */
  public static JEWTDialog createJEWTDialog(Component parent, Component content, Component initialFocus,
                                            String title, int buttons)
  {
    java.awt.Window w = parent != null ? SwingUtilities.getWindowAncestor(parent) : null;
    JEWTDialog dialog = new JEWTDialog(w instanceof Frame ? (Frame) w : Ide.getMainWindow(), title, buttons);
    dialog.setContent(content);
    dialog.setInitialFocus(initialFocus);
    dialog.pack();
    return dialog;
  }

  /** The same dialog owned by the main window. */
  public static JEWTDialog createJEWTDialog(Component content, Component initialFocus, String title, int buttons)
  {
    return createJEWTDialog(null, content, initialFocus, title, buttons);
  }

  /** Runs a dialog with OK and Cancel around the content; true when it closed with OK. */
  public static boolean runDialog(Component parent, Component content, Component initialFocus, String title)
  {
    JEWTDialog dialog = createJEWTDialog(parent, content, initialFocus, title,
                                         JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setLocationRelativeTo(parent);
    return dialog.runDialog();
  }
}
