// Stand-in for the host IDE's panel that is a traversable page doing nothing on entry and exit.
package oracle.ide.panels;

import java.awt.Component;

import javax.swing.JPanel;

public class DefaultTraversablePanel extends JPanel implements Traversable
{
  private String helpID;

  public Component getComponent()
  {
    return this;
  }

  public void onEntry(TraversableContext context)
  {
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
  }

  public Object getExitTransition()
  {
    return null;
  }

  public String getHelpID()
  {
    return helpID;
  }

  public void setHelpID(String helpID)
  {
    this.helpID = helpID;
  }

  protected static java.awt.GridBagConstraints gbc(int x, int y, int w, int h, double wx, double wy,
                                                   int anchor, int fill, java.awt.Insets insets)
  {
    return new java.awt.GridBagConstraints(x, y, w, h, wx, wy, anchor, fill, insets, 0, 0);
  }
}
