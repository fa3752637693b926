// Stand-in for the host IDE's base of dialog and wizard pages: a panel that is loaded from and
// saved to a traversable context, with a grid-bag helper.
package oracle.ide.panels;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

public abstract class DefaultTraversablePanel extends JPanel implements Traversable
{
  public void onEntry(TraversableContext tc)
  {
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
  }

  public String getHelpID()
  {
    return null;
  }

  protected static GridBagConstraints gbc(int x, int y, int w, int h, double wx, double wy,
                                          int anchor, int fill, Insets insets)
  {
    return new GridBagConstraints(x, y, w, h, wx, wy, anchor, fill, insets, 0, 0);
  }
}
