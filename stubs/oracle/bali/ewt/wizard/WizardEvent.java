// Stand-in for the host's wizard event: the wizard and, for a page change, the new page.
package oracle.bali.ewt.wizard;

import java.util.EventObject;

public class WizardEvent extends EventObject
{
  private final WizardPage page;

  public WizardEvent(Wizard source, WizardPage page)
  {
    super(source);
    this.page = page;
  }

  public WizardPage getPage()
  {
    return page;
  }
}
