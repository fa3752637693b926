// Stand-in for the host's sequence of wizard pages, which may change while the wizard runs.
package oracle.bali.ewt.wizard.dWizard;

import oracle.bali.ewt.wizard.WizardPage;

public interface WizardSequence2
{
  int getPageCount();

  WizardPage getPageAt(int index);

  void addWizardSequenceListener(WizardSequenceListener listener);

  void removeWizardSequenceListener(WizardSequenceListener listener);
}
