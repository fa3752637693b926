// Stand-in for the host's oracle.javatools.util.ModelUtil: small null-safe helpers.
package oracle.javatools.util;

public final class ModelUtil
{
  private ModelUtil()
  {
  }

  public static boolean hasLength(String s)
  {
    return s != null && s.length() > 0;
  }

  public static boolean areEqual(Object a, Object b)
  {
    return (a == null) ? b == null : a.equals(b);
  }

  public static boolean areDifferent(Object a, Object b)
  {
    return !areEqual(a, b);
  }
}
