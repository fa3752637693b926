// Stand-in for the host's oracle.javatools.ui.ghost.GhostBackgroundPanel: a panel with the ghost
// background.
package oracle.javatools.ui.ghost;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class GhostBackgroundPanel extends JPanel
{
  public GhostBackgroundPanel(LayoutManager layout, UIConstants.Look look)
  {
    super(layout);
    setBackground(UIConstants.getColor("ghost.panel.background", look));
  }
}
