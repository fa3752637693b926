package oracle.jdeveloper.java.legacy;

import javax.lang.model.SourceVersion;

/**
 * Java name checks.
 */
public final class JotNames
{
  private JotNames()
  {
  }

  /** True for a Java identifier that is not a keyword or literal. */
  public static boolean isValidIdentifier(String name)
  {
    return name != null && SourceVersion.isIdentifier(name) && !SourceVersion.isKeyword(name);
  }

  /** "java.awt.Frame" gives "Frame"; a name without a package is returned as it is. */
  public static String getShortClassName(String name)
  {
    return name.substring(name.lastIndexOf('.') + 1);
  }

  /** "java.awt.Frame" gives "java.awt"; "" for the default package. */
  public static String getPackageFromFullClassName(String name)
  {
    int dot = name.lastIndexOf('.');
    return dot < 0 ? "" : name.substring(0, dot);
  }

  /** True for a class name, simple or qualified: identifiers joined by dots. */
  public static boolean isValidClassName(String name)
  {
    if (name == null || name.isEmpty())
      return false;
    for (String part : name.split("\\.", -1))
      if (!isValidIdentifier(part))
        return false;
    return true;
  }
}
