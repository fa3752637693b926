// Stand-in for the host's oracle.ide.resource.IdeArb: the host's own texts; only the keys that
// the extensions read are here (236: the title of an invalid-value error).
package oracle.ide.resource;

public final class IdeArb
{
  private IdeArb()
  {
  }

  public static String getString(int key)
  {
    switch (key)
    {
      case 130: return "Find in Files...";
      case 236: return "Error";
      case 442: return "Replace in Files...";
      default: return "";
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

  public static javax.swing.Icon getIcon(int index)
  {
    return oracle.javatools.icons.OracleIcons.getIcon("ide" + index + ".png");
  }
}
