package oracle.jdeveloper.builder.cls;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.builder.EmptyFieldWatcher;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.controls.PackagePopup;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * The page of a class builder: the class name, its package and its base class.
 */
public class ClassBuilderPanel
  extends JPanel
  implements BaliWizardPanel
{
  private final JTextField _name = new JTextField(30);
  private final PackagePopup _package = new PackagePopup();
  private final JComboBox _base = new JComboBox();

  public ClassBuilderPanel()
  {
    super(new GridBagLayout());
    JLabel name = new JLabel();
    JLabel pkg = new JLabel();
    JLabel base = new JLabel();
    ResourceUtils.resLabel(name, _name, BuilderArb.getString(6));
    ResourceUtils.resLabel(pkg, _package, BuilderArb.getString(7));
    ResourceUtils.resLabel(base, _base, BuilderArb.getString(9));
    JButton browse = new JButton("...");
    browse.setToolTipText(BuilderArb.getString(11));
    browse.addActionListener(_package);
    _base.setEditable(true);
    Insets gap = new Insets(4, 0, 4, 6);
    add(name, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
    add(_name, new GridBagConstraints(1, 0, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gap, 0, 0));
    add(pkg, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
    add(_package, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gap, 0, 0));
    add(browse, new GridBagConstraints(2, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
    add(base, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
    add(_base, new GridBagConstraints(1, 2, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gap, 0, 0));
  }

  public void initializeFromState(BaliWizardState state)
  {
    ClassBuilderModel model = (ClassBuilderModel) state;
    _package.setProject(model.getProject());
    _package.setText(model.getPackage());
    _name.setText(model.getClassName());
    _base.setModel(model.getModel());
    _base.setEnabled(model.isSuperclassEditable());
    if (model.getBuilderDialog() != null)
    {
      model.getBuilderDialog().setInitialFocus(_name);
      _name.getDocument().addDocumentListener(new EmptyFieldWatcher(model.getBuilderDialog()));
    }
  }

  public boolean validateAndWriteToState(BaliWizardState state)
  {
    ClassBuilderModel model = (ClassBuilderModel) state;
    String pkg = _package.getText().trim();
    String name = _name.getText().trim();
    try
    {
      model.setPackage(pkg);
      model.setClassName(name);
      Object base = _base.getEditor().getItem();
      if (base != null && !base.toString().trim().isEmpty())
        model.getModel().setSelectedItem(model.encodeValue(base.toString().trim()));
      return true;
    }
    catch (ClassBuilderModel.IllegalPackageNameException e)
    {
      model.reportError(BuilderArb.getString(29), BuilderArb.format(30, pkg, BuilderArb.getString(32)),
                        "f1_idedclassnameinvalid_html");
    }
    catch (ClassBuilderModel.IllegalClassNameException e)
    {
      model.reportError(BuilderArb.getString(28), BuilderArb.format(30, name, BuilderArb.getString(31)),
                        "f1_idedclassnameinvalid_html");
    }
    catch (ClassBuilderModel.DuplicateClassException e)
    {
      // the model said so
    }
    catch (ClassBuilderModel.InvalidFileException e)
    {
      model.reportError(BuilderArb.getString(22), BuilderArb.format(141, e.getPath()), null);
    }
    return false;
  }
}
