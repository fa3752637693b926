// Stand-in for the host's base of page sequences: its listeners, and a current page that the
// stepping methods move through the pages by index.
package oracle.bali.ewt.wizard.dWizard;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.wizard.WizardPage;

public abstract class AbstractWizardSequence implements WizardSequence2
{
  private final List<WizardSequenceListener> listeners = new ArrayList<WizardSequenceListener>();
  private int current = -1;

  public abstract int getPageCount();

  public abstract WizardPage getPageAt(int index);

  public void addWizardSequenceListener(WizardSequenceListener listener)
  {
    listeners.add(listener);
  }

  public void removeWizardSequenceListener(WizardSequenceListener listener)
  {
    listeners.remove(listener);
  }

  protected void firePagesAdded()
  {
    for (WizardSequenceListener l : new ArrayList<WizardSequenceListener>(listeners))
      l.pagesAdded(new WizardSequenceEvent(this));
  }

  protected void firePagesRemoved()
  {
    for (WizardSequenceListener l : new ArrayList<WizardSequenceListener>(listeners))
      l.pagesRemoved(new WizardSequenceEvent(this));
  }

  public void goToFirstPage()
  {
    current = (getPageCount() > 0) ? 0 : -1;
  }

  public void goToLastPage()
  {
    current = getPageCount() - 1;
  }

  public void goForward()
  {
    current++;
  }

  public void goBackwards()
  {
    current--;
  }

  public WizardPage getNextPage()
  {
    return (current + 1 < getPageCount()) ? getPageAt(current + 1) : null;
  }

  public WizardPage getPreviousPage()
  {
    return (current > 0) ? getPageAt(current - 1) : null;
  }

  public WizardPage getCurrentPage()
  {
    return (current >= 0 && current < getPageCount()) ? getPageAt(current) : null;
  }

  public boolean selectPage(WizardPage page)
  {
    for (int i = 0; i < getPageCount(); i++)
      if (getPageAt(i) == page)
      {
        current = i;
        return true;
      }
    return false;
  }
}
