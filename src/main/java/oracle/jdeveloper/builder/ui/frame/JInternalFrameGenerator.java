/*
 * Generates a Swing internal frame class whose only option is its title, entered on a nested panel
 * with a single label and text field. setProperties emits setTitle only when the panel exists and
 * the escaped title is non-empty.
 */
package oracle.jdeveloper.builder.ui.frame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.builder.ui.UIGenerator;

/**
 * This class implements the code generator for the
 * javax.swing.JInternalFrame wizard.
 *
 */

public class JInternalFrameGenerator extends UIGenerator
{
  /**
   * Refers to the nested JFrameAttributePanel below, which inside this class shadows the
   * package-level class of the same name.
   */
  private JFrameAttributePanel _panel;

  protected void setProperties()
  {
    if (_panel != null)
    {
      String title = escapeString(_panel.getTitle());
      if (title.length() > 0)
      {
        addProperty("this.setTitle", title);
      }
    }
  }

  public JComponent getAttributes(String baseType)
  {
    if (_panel == null)
    _panel = new JFrameAttributePanel();
    return _panel;
  }

  public void setEnabled(boolean isEnabled)
  {
    enableTree(_panel, isEnabled);
  }

  /**
   * Minimal attribute panel with one title row; both cells get vertical weight and are anchored to
   * the top.
   */
  private static class JFrameAttributePanel extends JPanel
  {
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel lblTitle = new JLabel();
    JTextField fldTitle = new JTextField();

    public JFrameAttributePanel()
    {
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
      this.setLayout(gridBagLayout1);

      ResourceUtils.resLabel(lblTitle, fldTitle, BuilderArb.getString(102));

      this.add(lblTitle,
                  new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0,
                                         GridBagConstraints.NORTHWEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0, 0, 0, 0), 0, 0));
      // The field takes all the horizontal weight and sits 5 pixels to the right of the label.
      this.add(fldTitle,
                  new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
                                         GridBagConstraints.NORTH,
                                         GridBagConstraints.HORIZONTAL,
                                         new Insets(0, 5, 0, 0), 0, 0));
    }

    public void setTitle(String title)
    {
      fldTitle.setText((title != null) ? title.trim() : "");
    }

    public String getTitle()
    {
      String title = fldTitle.getText();
      // Returns a trimmed title and never null, which setProperties then escapes.
      return (title != null) ? title.trim() : "";
    }
  }
}
