package oracle.jdeveloper.wizard.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.wizard.Wizard;
import oracle.javatools.dialogs.MessageDialog;

/**
 * A wizard of one page in a dialog. invoke builds the state (null ends the wizard), then the
 * dialog around the panel, then fills the panel from the state; OK asks the panel to write the
 * state, which keeps the dialog open when it returns false, and then commits the state.
 */
public abstract class BaliWizard
  extends Wizard
{
  /** The wizard's name: the default label and dialog title. */
  protected String wizName;

  private JEWTDialog _dialog;

  protected abstract BaliWizardPanel buildPanel(Context context, BaliWizardState state);

  /** The state for the context, or null when the wizard cannot run there. */
  protected abstract BaliWizardState buildState(Context context);

  public boolean invoke(Context context)
  {
    final BaliWizardState state = buildState(context);
    if (state == null)
      return false;
    JEWTDialog dialog = buildDialog(context, state);
    if (dialog == null)
      return false;
    final BaliWizardPanel panel = (BaliWizardPanel) dialog.getContent();
    panel.initializeFromState(state);
    // the panel may lay itself out only now: the dialog grows to show it
    Dimension preferred = dialog.getPreferredSize();
    dialog.setSize(Math.max(dialog.getWidth(), preferred.width), Math.max(dialog.getHeight(), preferred.height));
    VetoableChangeListener validator = new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException
      {
        if (JEWTDialog.isDialogClosingEvent(e) && !panel.validateAndWriteToState(state))
          throw new PropertyVetoException("invalid", e);
      }
    };
    dialog.addVetoableChangeListener(validator);
    JEWTDialog previous = _dialog;
    _dialog = dialog;
    try
    {
      if (!WizardLauncher.runDialog(dialog))
        return false;
    }
    finally
    {
      dialog.removeVetoableChangeListener(validator);
      _dialog = previous;
    }
    state.commitWizardState();
    return true;
  }

  /** Closes the running dialog as OK would: the panel writes the state and the state commits. */
  public void commitAndFinish()
  {
    if (_dialog != null)
    {
      _dialog.setOKButtonEnabled(true);
      _dialog.closeDialog(false);
    }
  }

  /**
   * The dialog around the panel, with OK, Cancel and Help, titled getDialogTitle() and headed by
   * getHeaderTitle() and getHeaderDescription().
   */
  protected JEWTDialog buildDialog(Context context, BaliWizardState state)
  {
    BaliWizardPanel panel = buildPanel(context, state);
    JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), getDialogTitle(), 7);
    dialog.setContent((Component) panel);
    String title = getHeaderTitle();
    String description = getHeaderDescription();
    if (title != null || description != null)
    {
      JPanel header = new JPanel(new BorderLayout(0, 4));
      header.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
      if (title != null)
        header.add(new JLabel("<html><b>" + title + "</b></html>"), BorderLayout.NORTH);
      if (description != null)
        header.add(new JLabel("<html>" + description + "</html>"), BorderLayout.CENTER);
      dialog.getContentPane().add(header, BorderLayout.NORTH);
    }
    dialog.setResizable(true);
    dialog.pack();
    return dialog;
  }

  public void displayErrorMessage(String title, String message, String helpTopic)
  {
    MessageDialog.error(Ide.getMainWindow(), message, title, helpTopic);
  }

  protected String getDialogTitle()
  {
    return wizName;
  }

  protected String getHeaderTitle()
  {
    return null;
  }

  protected String getHeaderDescription()
  {
    return null;
  }

  public String getShortLabel()
  {
    return wizName;
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public Icon getIcon()
  {
    return null;
  }
}
