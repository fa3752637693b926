// Stand-in for the host IDE's own texts and icons, by index. Only the entries that this code base
// reads are filled; icons are blank placeholders.
package oracle.ide.resource;

import javax.swing.Icon;

import oracle.javatools.icons.OracleIcons;

public final class IdeArb
{
  private IdeArb()
  {
  }

  public static String getString(int index)
  {
    switch (index)
    {
      case 130: return "Find in Files...";
      case 442: return "Replace in Files...";
      default: return null;
    }
  }

  public static Integer getInteger(int index)
  {
    switch (index)
    {
      case 131: return Integer.valueOf('F');
      case 443: return Integer.valueOf('R');
      default: return null;
    }
  }

  public static Icon getIcon(int index)
  {
    return OracleIcons.getIcon("ide" + index + ".png");
  }
}
