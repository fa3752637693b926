/*
 * Swing panel that collects frame options in the wizard: a title text field and check boxes for a
 * menu bar and an about box. The constructor lays the controls out with GridBagLayout, and the
 * getters and setters expose their state. The title is trimmed both ways, and null maps to an
 * empty string.
 */
package oracle.jdeveloper.builder.ui.frame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.builder.resource.BuilderArb;

public class FrameAttributePanel extends JPanel
{
  JCheckBox chkMenu = new JCheckBox();
  JCheckBox chkAboutBox = new JCheckBox();
  JLabel lblTitle = new JLabel();
  JTextField fldTitle = new JTextField();

  public FrameAttributePanel()
  {
    try
    {
      // A failure while building the controls is printed and swallowed, which leaves the panel
      // partly built.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.setLayout(new GridBagLayout());

    ResourceUtils.resButton(chkMenu, BuilderArb.getString(103));
    ResourceUtils.resButton(chkAboutBox, BuilderArb.getString(106));
    ResourceUtils.resLabel( lblTitle , fldTitle , BuilderArb.getString(102));

    this.add(lblTitle, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                              , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(4, 4, 2, 2), 0, 0));
    // Only the title field has horizontal weight 1.0 and HORIZONTAL fill, so it takes all extra
    // width.
    this.add(fldTitle, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                              , GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));

    this.add(chkMenu, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                                             , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    // Vertical weight 1.0 on the last row gives it all extra height, so the controls stay at the
    // top.
    this.add(chkAboutBox, new GridBagConstraints(0, 2, 2, 1, 0.0, 1.0
                                                 , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
  }

  public void setTitle( String title )
  {
    // Null clears the field, and other input is stored trimmed, for example "  Main  " becomes
    // "Main".
    fldTitle.setText( title != null ? title.trim() : "" );
  }

  public String getTitle()
  {
    String title = fldTitle.getText();
    // The text is trimmed again because the user may type surrounding spaces.
    return title != null ? title.trim() : "";
  }

  public boolean isMenuBarSelected()
  {
    return chkMenu.isSelected();
  }

  public void setMenuBarSelected(boolean sel)
  {
    chkMenu.setSelected(sel);
  }

  public boolean isAboutBoxSelected()
  {
    return chkAboutBox.isSelected();
  }

  public void setAboutBoxSelected(boolean sel)
  {
    chkAboutBox.setSelected(sel);
  }
}
