// Stand-in for the host's oracle.javatools.ui.ghost.ComponentConverter: gives components the
// ghost look (here they keep their own look).
package oracle.javatools.ui.ghost;

import java.awt.Component;

public final class ComponentConverter
{
  private ComponentConverter()
  {
  }

  public static void convertToGhost(Component component, UIConstants.Look look)
  {
  }
}
