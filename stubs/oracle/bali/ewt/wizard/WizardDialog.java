// Stand-in for the host's modal dialog around a wizard; it closes when the wizard finishes or is
// cancelled.
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import oracle.bali.ewt.wizard.dWizard.DWizard;

public class WizardDialog extends JDialog
{
  private boolean finished;

  public WizardDialog(final Wizard wizard, Frame owner)
  {
    super(owner, true);
    getContentPane().add(wizard, BorderLayout.CENTER);
    ((DWizard) wizard).addWizardListener(new WizardListener2()
    {
      public void wizardSelectionChanged(WizardEvent event)
      {
      }

      public void wizardFinished(WizardEvent event)
      {
        finished = true;
        setVisible(false);
      }

      public void wizardClosed(WizardEvent event)
      {
      }

      public void wizardSaveState(WizardEvent event)
      {
      }

      public void wizardApplyState(WizardEvent event)
      {
      }

      public void wizardCanceled(WizardEvent event)
      {
        setVisible(false);
      }
    });
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        ((DWizard) wizard).doCancel();
      }
    });
  }

  /** Shows the wizard until it closes; true when it finished. */
  public boolean runDialog()
  {
    ((DWizard) getContentPane().getComponent(0)).start();
    pack();
    setSize(new Dimension(Math.max(getWidth(), 760), Math.max(getHeight(), 520)));
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return finished;
  }
}
