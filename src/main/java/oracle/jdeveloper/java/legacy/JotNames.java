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
}
