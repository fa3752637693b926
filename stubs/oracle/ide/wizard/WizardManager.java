// Stand-in for the host's oracle.ide.wizard.WizardManager: the wizards by class name, each created
// once and kept.
package oracle.ide.wizard;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WizardManager
{
  private static final WizardManager INSTANCE = new WizardManager();

  private final Map<String, Wizard> _wizards = new LinkedHashMap<String, Wizard>();

  private WizardManager()
  {
  }

  public static WizardManager getInstance()
  {
    return INSTANCE;
  }

  public synchronized void registerWizard(Wizard wizard)
  {
    _wizards.putIfAbsent(wizard.getClass().getName(), wizard);
  }

  /** The wizard of that class, created on first use; null when there is no such wizard class. */
  public synchronized Wizard getWizard(String className)
  {
    Wizard wizard = _wizards.get(className);
    if (wizard == null)
    {
      try
      {
        Class<?> c = Class.forName(className);
        if (!Wizard.class.isAssignableFrom(c))
          return null;
        java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor();
        k.setAccessible(true);
        wizard = (Wizard) k.newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        return null;
      }
      _wizards.put(className, wizard);
    }
    return wizard;
  }
}
