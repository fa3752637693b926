// Stand-in for the host IDE's wizard: something the New Gallery or a menu invokes in a context.
package oracle.ide.wizard;

import javax.swing.Icon;

import oracle.ide.Context;

public abstract class Wizard
{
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
}
