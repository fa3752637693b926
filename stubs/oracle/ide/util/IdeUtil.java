// Stand-in for the host's oracle.ide.util.IdeUtil: small UI helpers.
package oracle.ide.util;

import javax.swing.JTree;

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

  /** Runs r on the event thread once the pending repaints are done. */
  public static void invokeAfterRepaint(Runnable r)
  {
    javax.swing.SwingUtilities.invokeLater(r);
  }
}
