// Stand-in for the host's dialog texts; only the entries this tree reads are filled.
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DialogsArb extends ArrayResourceBundle
{
  private static final DialogsArb resources = new DialogsArb();

  private static final Object[] contents = new Object[21];
  static
  {
    contents[17] = "Project";
    contents[18] = "Application";
    contents[20] = "Work Directory";
  }

  protected Object[] getContents()
  {
    return contents;
  }

  public static String getString(int index)
  {
    return resources.getStringImpl(index);
  }
}
