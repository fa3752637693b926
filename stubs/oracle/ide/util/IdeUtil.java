// Stand-in for the host's oracle.ide.util.IdeUtil: small UI helpers.
package oracle.ide.util;

import javax.swing.JTree;
import javax.lang.model.SourceVersion;

public final class IdeUtil
{
  private IdeUtil()
  {
  }

  public static void expandAllTreeRows(JTree tree)
  {
    for (int row = 0; row < tree.getRowCount(); row++)
      tree.expandRow(row);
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

  /** Runs r on the event thread once the pending repaints are done. */
  public static void invokeAfterRepaint(Runnable r)
  {
    javax.swing.SwingUtilities.invokeLater(r);
  }
}
