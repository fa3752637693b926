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
    return (key == 236) ? "Error" : "";
  }
}
