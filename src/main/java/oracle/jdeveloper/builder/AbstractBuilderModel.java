package oracle.jdeveloper.builder;

import java.awt.Component;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * The state of a builder: its context and project, and the dialog it runs in.
 */
public abstract class AbstractBuilderModel
  implements BaliWizardState
{
  private final Context _context;
  private JEWTDialog _dialog;

  protected AbstractBuilderModel(Context context)
  {
    _context = context;
  }

  public Context getContext()
  {
    return _context;
  }

  public Project getProject()
  {
    return _context.getProject();
  }

  public JEWTDialog getBuilderDialog()
  {
    return _dialog;
  }

  public void setBuilderDialog(JEWTDialog dialog)
  {
    _dialog = dialog;
  }

  /** The parent of error messages: the builder's dialog, or null. */
  public Component getPanel()
  {
    return _dialog;
  }

  public void reportError(String title, String message, String helpId)
  {
    MessageDialog.error(getPanel() != null ? getPanel() : Ide.getMainWindow(), message, title, helpId);
  }

  public void reportError(String message)
  {
    reportError(null, message, null);
  }
}
