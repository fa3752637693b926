// Stand-in for the host's sequence whose pages a subclass chooses, first when they are needed and
// again on rechooseSequence.
package oracle.bali.ewt.wizard.dWizard;

import oracle.bali.ewt.wizard.WizardPage;

public abstract class DynamicSequence2 extends AbstractWizardSequence implements WizardSequenceListener
{
  private WizardSequence2 chosen;

  protected abstract WizardSequence2 chooseSequence();

  private WizardSequence2 chosen()
  {
    if (chosen == null)
    {
      chosen = chooseSequence();
      chosen.addWizardSequenceListener(this);
    }
    return chosen;
  }

  /** Replaces the pages with newly chosen ones and tells the listeners. */
  public void rechooseSequence()
  {
    if (chosen != null)
    {
      chosen.removeWizardSequenceListener(this);
      chosen = null;
      firePagesRemoved();
    }
    chosen();
    firePagesAdded();
  }

  public int getPageCount()
  {
    return chosen().getPageCount();
  }

  public WizardPage getPageAt(int index)
  {
    return chosen().getPageAt(index);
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
