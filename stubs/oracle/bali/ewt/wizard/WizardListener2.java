// Stand-in for the host's listener of a wizard.
package oracle.bali.ewt.wizard;

public interface WizardListener2
{
  void wizardSelectionChanged(WizardEvent event);

  void wizardFinished(WizardEvent event);

  void wizardClosed(WizardEvent event);

  void wizardSaveState(WizardEvent event);

  void wizardApplyState(WizardEvent event);

  void wizardCanceled(WizardEvent event);
}
