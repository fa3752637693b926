// Stand-in for the host's event of a sequence of wizard pages changing.
package oracle.bali.ewt.wizard.dWizard;

import java.util.EventObject;

public class WizardSequenceEvent extends EventObject
{
  public WizardSequenceEvent(WizardSequence2 source)
  {
    super(source);
  }
}
