// Stand-in for the host's listener of changes to a sequence of wizard pages.
package oracle.bali.ewt.wizard.dWizard;

public interface WizardSequenceListener
{
  void pagesAdded(WizardSequenceEvent event);

  void pagesRemoved(WizardSequenceEvent event);
}
