// Stand-in for the host's oracle.javatools.ui.ControlBar: a row of small controls.
package oracle.javatools.ui;

import java.awt.FlowLayout;

import javax.swing.JPanel;

public class ControlBar extends JPanel
{
  public ControlBar()
  {
    super(new FlowLayout(FlowLayout.RIGHT, 4, 0));
  }

  /** SwingConstants.LEFT, CENTER or RIGHT. */
  public void setAlignment(int alignment)
  {
    ((FlowLayout) getLayout()).setAlignment(alignment == javax.swing.SwingConstants.LEFT ? FlowLayout.LEFT :
        alignment == javax.swing.SwingConstants.CENTER ? FlowLayout.CENTER : FlowLayout.RIGHT);
  }
}
