// Stand-in for the host's oracle.ide.util.VersionNumber: a dotted version ("1.5", "17").
package oracle.ide.util;

public class VersionNumber
{
  private final int[] _parts;

  public VersionNumber(String version)
  {
    String[] s = version.trim().split("[._-]");
    int n = 0;
    int[] parts = new int[s.length];
    for (String p : s)
    {
      if (!p.matches("\\d+"))
        break;
      parts[n++] = Integer.parseInt(p);
    }
    _parts = java.util.Arrays.copyOf(parts, n);
  }

  public int compareTo(VersionNumber other)
  {
    for (int i = 0; i < Math.max(_parts.length, other._parts.length); i++)
    {
      int a = (i < _parts.length) ? _parts[i] : 0;
      int b = (i < other._parts.length) ? other._parts[i] : 0;
      if (a != b)
        return Integer.compare(a, b);
    }
    return 0;
  }

  /** True when this version is after other (or equal to it, when inclusive). */
  public boolean isAfter(VersionNumber other, boolean inclusive)
  {
    int c = compareTo(other);
    return c > 0 || (inclusive && c == 0);
  }
}
