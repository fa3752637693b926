// Stand-in for the host's oracle.javatools.ui.ghost.UIConstants: the looks and colours of ghost
// (translucent) windows.
package oracle.javatools.ui.ghost;

import java.awt.Color;

public final class UIConstants
{
  /** A client property that keeps a component and its children from being converted. */
  public static final String VETO_HIERARCHY_CONVERSION = "ghost.vetoHierarchyConversion";

  public enum Look
  {
    DARK
  }

  private UIConstants()
  {
  }

  public static Color getColor(String key, Look look)
  {
    return key.endsWith("shadow") ? new Color(0x30, 0x30, 0x30) : new Color(0x50, 0x50, 0x50);
  }
}
