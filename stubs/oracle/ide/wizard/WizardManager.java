// Stand-in for the host IDE's wizard manager: the wizards addins register.
package oracle.ide.wizard;

import java.util.ArrayList;
import java.util.List;

public class WizardManager
{
  private static final WizardManager instance = new WizardManager();
  private final List<Wizard> wizards = new ArrayList<Wizard>();

  public static WizardManager getInstance()
  {
    return instance;
  }

  public void registerWizard(Wizard wizard)
  {
    wizards.add(wizard);
  }
}
