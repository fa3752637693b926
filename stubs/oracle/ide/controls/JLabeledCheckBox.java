// Stand-in for the host's oracle.ide.controls.JLabeledCheckBox: a check box beside a label, used
// as a tree or list cell.
package oracle.ide.controls;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class JLabeledCheckBox extends JPanel
{
  public final JCheckBox checkBox = new JCheckBox();
  public final Label label = new Label();

  public JLabeledCheckBox()
  {
    super(new BorderLayout(2, 0));
    setOpaque(false);
    checkBox.setOpaque(false);
    add(checkBox, BorderLayout.WEST);
    add(label, BorderLayout.CENTER);
  }

  /** The label part: shows selection and focus like a tree cell. */
  public static class Label extends JLabel
  {
    public void setSelected(boolean selected)
    {
      setOpaque(selected);
      setBackground(selected ? UIManager.getColor("Tree.selectionBackground") : null);
      setForeground(selected ? UIManager.getColor("Tree.selectionForeground") : UIManager.getColor("Tree.textForeground"));
    }

    public void setHasFocus(boolean hasFocus)
    {
      setBorder(hasFocus ? javax.swing.BorderFactory.createLineBorder(Color.GRAY) : null);
    }
  }
}
