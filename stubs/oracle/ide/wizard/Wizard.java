// Stand-in for the host's oracle.ide.wizard.Wizard: something the New Gallery or an action starts
// on a context.
package oracle.ide.wizard;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.util.MenuSpec;

public abstract class Wizard
{
  /** Runs the wizard on the context; true when it finished. */
  public abstract boolean invoke(Context context);

  public boolean isAvailable(Context context)
  {
    return true;
  }

  public String getShortLabel()
  {
    return getClass().getName();
  }

  public Icon getIcon()
  {
    return null;
  }

  public MenuSpec getMenuSpecification()
  {
    return null;
  }
}
