/*
 * Lays out a builder page with a name row above a package row: each row has a label, then the name
 * field or the PackagePopup, and the package row ends with a browse button. Subclasses supply the
 * label texts and the button tooltip through the protected setters, and read the typed values from
 * the protected fields. The browse button sends its clicks straight to the PackagePopup, so this
 * panel handles no event itself.
 */
package oracle.jdeveloper.builder;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.controls.PackagePopup;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;

/**
 * The page of a builder that asks for a package and a name only.
 */
public abstract class AbstractSimpleTypeBuilderPanel
  extends JPanel
  implements BaliWizardPanel
{
  protected final PackagePopup _pkgPopup = new PackagePopup();
  protected final JTextField _nameField = new JTextField(30);
  private final JLabel _pkgLabel = new JLabel();
  private final JLabel _nameLabel = new JLabel();
  private final JButton _browse = new JButton("...");

  protected AbstractSimpleTypeBuilderPanel()
  {
    super(new GridBagLayout());
    // The popup is the button's ActionListener, so a click on "..." goes to the popup.
    _browse.addActionListener(_pkgPopup);
    Insets gap = new Insets(4, 0, 4, 6);
    // Column 0 holds labels at their natural width (weightx 0). Columns 1 and 2 take all extra
    // width, and the name field spans both because its row has no button.
    add(_nameLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
    add(_nameField, new GridBagConstraints(1, 0, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gap, 0, 0));
    add(_pkgLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
    add(_pkgPopup, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gap, 0, 0));
    // The button has weightx 0, so it keeps its own size at the end of the package row.
    add(_browse, new GridBagConstraints(2, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
  }

  protected void setPackageLabel(String label)
  {
    ResourceUtils.resLabel(_pkgLabel, _pkgPopup, label);
  }

  protected void setNameLabel(String label)
  {
    ResourceUtils.resLabel(_nameLabel, _nameField, label);
  }

  protected void setBrowseButtonTooltip(String tooltip)
  {
    _browse.setToolTipText(tooltip);
  }
}
