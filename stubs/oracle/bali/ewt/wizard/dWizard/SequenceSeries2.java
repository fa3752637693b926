// Stand-in for the host's sequence made of other sequences, one after the other; it passes their
// changes on to its own listeners.
package oracle.bali.ewt.wizard.dWizard;

import oracle.bali.ewt.wizard.WizardPage;

public class SequenceSeries2 extends AbstractWizardSequence implements WizardSequenceListener
{
  private final WizardSequence2[] sequences;

  public SequenceSeries2(WizardSequence2[] sequences)
  {
    this.sequences = sequences;
    for (WizardSequence2 s : sequences)
      s.addWizardSequenceListener(this);
  }

  public int getPageCount()
  {
    int count = 0;
    for (WizardSequence2 s : sequences)
      count += s.getPageCount();
    return count;
  }

  public WizardPage getPageAt(int index)
  {
    for (WizardSequence2 s : sequences)
    {
      if (index < s.getPageCount())
        return s.getPageAt(index);
      index -= s.getPageCount();
    }
    throw new IndexOutOfBoundsException();
  }

  public void pagesAdded(WizardSequenceEvent event)
  {
    firePagesAdded();
  }

  public void pagesRemoved(WizardSequenceEvent event)
  {
    firePagesRemoved();
  }
}
