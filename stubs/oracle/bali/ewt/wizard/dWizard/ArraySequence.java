// Stand-in for the host's fixed sequence of wizard pages.
package oracle.bali.ewt.wizard.dWizard;

import oracle.bali.ewt.wizard.WizardPage;

public class ArraySequence extends AbstractWizardSequence
{
  private final WizardPage[] pages;

  public ArraySequence(WizardPage[] pages)
  {
    this.pages = pages;
  }

  public int getPageCount()
  {
    return pages.length;
  }

  public WizardPage getPageAt(int index)
  {
    return pages[index];
  }
}
