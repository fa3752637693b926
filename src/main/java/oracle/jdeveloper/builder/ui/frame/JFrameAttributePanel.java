/*
 * Collects the JFrame wizard's options in a Swing panel: a title text field plus check boxes for
 * menu bar, button bar, status bar and about box. jbInit lays the controls out once in a
 * GridBagLayout. The getters and setters read and write the controls directly, so a caller such as
 * JFrameGenerator sees the live selection at the moment it asks. Titles are trimmed both when set
 * and when read.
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

/**
 * The JFrameAttributePanel class provides the attribute panel for the
 * javax.swing.JFrame wizard.
 *
 */

public class JFrameAttributePanel extends JPanel
{
  JCheckBox chkMenu = new JCheckBox();
  JCheckBox chkAboutBox = new JCheckBox();
  JLabel lblTitle = new JLabel();
  JTextField fldTitle = new JTextField();
  JCheckBox chkBtnBar = new JCheckBox();
  JCheckBox chkStatusBar = new JCheckBox();

  public JFrameAttributePanel()
  {
    // An exception from jbInit is printed and not rethrown, so the constructor still returns a
    // panel that may be only partly built.
    try
    {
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

    // Texts come from BuilderArb resources; resLabel receives both the title label and the field
    // it belongs to.
    ResourceUtils.resButton(chkMenu, BuilderArb.getString(103));
    ResourceUtils.resButton(chkAboutBox, BuilderArb.getString(106));
    ResourceUtils.resLabel(lblTitle, fldTitle, BuilderArb.getString(102));
    ResourceUtils.resButton(chkStatusBar, BuilderArb.getString(104));
    ResourceUtils.resButton(chkBtnBar, BuilderArb.getString(105));

    // Row 0 holds the label and the title field; rows 1 to 4 hold the check boxes, each spanning
    // both columns.
    this.add(lblTitle,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.NONE,
                                       new Insets(4, 4, 2, 2), 0, 0));
    // Only the field has horizontal weight, so it absorbs all extra width and stretches across.
    this.add(fldTitle,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(2, 2, 2, 2), 0, 0));
    this.add(chkMenu,
                new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.NONE,
                                       new Insets(2, 2, 2, 2), 0, 0));
    this.add(chkBtnBar,
                new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.NONE,
                                       new Insets(2, 2, 2, 2), 0, 0));
    this.add(chkStatusBar,
                new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.NONE,
                                       new Insets(2, 2, 2, 2), 0, 0));
    // The last row carries all the vertical weight, so extra height goes below the about box and
    // the controls stay packed at the top left.
    this.add(chkAboutBox,
                new GridBagConstraints(0, 4, 2, 1, 0.0, 1.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.NONE,
                                       new Insets(2, 2, 2, 2), 0, 0));
  }

  public void setTitle(String title)
  {
    // A null title becomes empty; any other title is trimmed before it is shown.
    fldTitle.setText((title != null) ? title.trim() : "");
  }

  public String getTitle()
  {
    String title = fldTitle.getText();
    // Trims again on the way out, so surrounding whitespace typed into the field is never
    // returned.
    return (title != null) ? title.trim() : "";
  }

  public boolean isMenuBarSelected()
  {
    return chkMenu.isSelected();
  }

  public void setMenuBarSelected( boolean sel )
  {
    chkMenu.setSelected( sel );
  }

  public boolean isAboutBoxSelected()
  {
    return chkAboutBox.isSelected();
  }

  public void setAboutBoxSelected( boolean sel )
  {
    chkAboutBox.setSelected( sel );
  }

  public boolean isButtonBarSelected()
  {
    return chkBtnBar.isSelected();
  }

  public void setButtonBarSelected( boolean sel )
  {
    chkBtnBar.setSelected( sel );
  }

  public boolean isStatusBarSelected()
  {
    return chkStatusBar.isSelected();
  }

  public void setStatusBarSelected( boolean sel )
  {
    chkStatusBar.setSelected( sel );
  }
}
