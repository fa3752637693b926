package oracle.jdeveloper.java.util;

import javax.lang.model.SourceVersion;

/**
 * Java naming checks.
 */
public final class NamingUtil
{
  private NamingUtil()
  {
  }

  /** True when the name has the form of an identifier (keywords included). */
  public static boolean isJavaIdentifier(String name)
  {
    return name != null && SourceVersion.isIdentifier(name);
  }

  /** True for a Java keyword (not the literals true, false and null). */
  public static boolean isJavaKeyword(String name)
  {
    return SourceVersion.isKeyword(name) && !isJavaReservedWord(name);
  }

  /** True for the reserved literals true, false and null. */
  public static boolean isJavaReservedWord(String name)
  {
    return "true".equals(name) || "false".equals(name) || "null".equals(name);
  }
}
