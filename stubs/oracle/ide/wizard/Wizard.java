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

  private static final String LEGACY_PARAMS = "oracle.ide.wizard.Wizard.legacyParams";

  /** The parameters a wizard that chains this one hands on in the context. */
  public static void setLegacyParams(Context context, String[] params)
  {
    context.setProperty(LEGACY_PARAMS, params);
  }

  /** The parameters in the context; none when there are none. */
  public String[] getLegacyParams(Context context)
  {
    Object params = context.getProperty(LEGACY_PARAMS);
    return params instanceof String[] ? (String[]) params : new String[0];
  }
}
