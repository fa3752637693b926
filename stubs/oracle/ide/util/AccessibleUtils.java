// Stand-in for the host IDE's accessibility helpers.
package oracle.ide.util;

import java.awt.Component;

public final class AccessibleUtils
{
  private AccessibleUtils()
  {
  }

  public static void updateAccessibleName(Component c, String name, boolean replace)
  {
    if (c != null && c.getAccessibleContext() != null)
      c.getAccessibleContext().setAccessibleName(name);
  }
}
