// Stand-in for the host IDE's utilities.
package oracle.ide.util;

import javax.lang.model.SourceVersion;

public final class IdeUtil
{
  private IdeUtil()
  {
  }

  /** A dotted Java package name, or the empty (default) package. */
  public static boolean isPackageIdentifier(String name)
  {
    if (name == null)
      return false;
    if (name.isEmpty())
      return true;
    for (String part : name.split("\\.", -1))
      if (!SourceVersion.isIdentifier(part) || SourceVersion.isKeyword(part))
        return false;
    return true;
  }
}
