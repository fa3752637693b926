/*
 * Shows and edits a ClassBuilderModel. initializeFromState copies the model's package, name and
 * base class choices into the fields and wires the listeners; validateAndWriteToState sends the
 * typed values back through the model's setters. Those setters report bad input with the model's
 * nested exceptions, which this page catches and turns into error dialogs, returning false so the
 * page stays open. ClassValidator checks a typed base class against the project's classes before
 * it is accepted.
 */
package oracle.jdeveloper.builder.cls;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import java.lang.reflect.Modifier;

import oracle.ide.controls.AbstractPicker;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.builder.EmptyFieldWatcher;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.controls.PackagePopup;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * The page of a class builder: the class name, its package, its base class and the options of
 * the base class's generator.
 */
public class ClassBuilderPanel
  extends JPanel
  implements BaliWizardPanel
{
  private final JTextField _name = new JTextField(30);
  private final PackagePopup _package = new PackagePopup();
  private final JComboBox _base = new JComboBox();
  private final AttributePanel _attributes = new AttributePanel();

  /**
   * Accepts a base class choice: a choice of the model, or a class that can be extended, named
   * in full or in the typed package.
   */
  public static class ClassValidator
    implements AbstractPicker.PickerResultValidator
  {
    private final ClassBuilderModel _model;
    private final PackagePopup _package;

    public ClassValidator(ClassBuilderModel model, PackagePopup pkg)
    {
      _model = model;
      _package = pkg;
    }

    public boolean isResultValid(Object result)
    {
      // Elements of the model are accepted as they are.
      if (result instanceof GeneratorElement)
        return true;
      JavaClass cls = null;
      if (result instanceof JavaClass)
        cls = (JavaClass) result;
      else if (result != null)
      {
        // A typed name is looked up as given and, failing that, inside the package typed on the
        // page: "MyBase" with package "com.acme" also tries "com.acme.MyBase".
        String name = result.toString().trim();
        cls = _model.getJavaManager().getClass(name);
        String pkg = _package.getPackage();
        if (cls == null && pkg.length() > 0)
          cls = _model.getJavaManager().getClass(pkg + "." + name);
      }
      // Only a class that can be extended passes: unknown names, interfaces and final classes are
      // rejected.
      return cls != null && !cls.isInterface() && !Modifier.isFinal(cls.getModifiers());
    }

    public String getInvalidValueMsg(Object value)
    {
      return BuilderArb.format(30, value, BuilderArb.getString(31));
    }
  }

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
    // Editable, so a base class that is not in the list can be typed.
    _base.setEditable(true);
    Insets gap = new Insets(4, 0, 4, 6);
    add(name, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
    add(_name, new GridBagConstraints(1, 0, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gap, 0, 0));
    add(pkg, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
    add(_package, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gap, 0, 0));
    add(browse, new GridBagConstraints(2, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
    add(base, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, gap, 0, 0));
    add(_base, new GridBagConstraints(1, 2, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, gap, 0, 0));
    // The options area spans all three columns and takes all extra height (weighty 1).
    add(_attributes, new GridBagConstraints(0, 3, 3, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                            new Insets(8, 0, 0, 0), 0, 0));
  }

  public void initializeFromState(BaliWizardState state)
  {
    ClassBuilderModel model = (ClassBuilderModel) state;
    _package.setProject(model.getProject());
    _package.setText(model.getPackage());
    _name.setText(model.getClassName());
    _base.setModel(model.getModel());
    // Each action on the combo replaces its selection with the model's choice for it, so a typed
    // name becomes a GeneratorElement with its generator.
    _base.addActionListener(e -> _base.setSelectedItem(model.encodeValue(_base.getSelectedItem())));
    _base.setEnabled(model.isSuperclassEditable());
    _attributes.setModel(model.getModel());
    // Hidden when no base class choice has an options panel.
    _attributes.setVisible(model.hasAttributes());
    // Only when the dialog is known: focus starts in the name field, and OK is enabled only while
    // that field holds text.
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
      // The package is set first, because setClassName's uniqueness check uses the folder and
      // qualified name that the package determines.
      model.setPackage(pkg);
      model.setClassName(name);
      Object base = _base.getEditor().getItem();
      if (base != null && !base.toString().trim().isEmpty())
      {
        ClassValidator validator = new ClassValidator(model, _package);
        // A disabled combo skips the check, since the model then ignores the selection anyway.
        if (_base.isEnabled() && !validator.isResultValid(base.toString().trim()))
        {
          model.reportError(BuilderArb.getString(28), validator.getInvalidValueMsg(base), "f1_idedclassnameinvalid_html");
          return false;
        }
        // The typed text becomes the selection, encoded to an element with its generator.
        model.getModel().setSelectedItem(model.encodeValue(base.toString().trim()));
      }
      // Last, the chosen generator checks its own options; with no generator the page is valid.
      Object selected = model.encodeValue(model.getModel().getSelectedItem());
      return !(selected instanceof GeneratorElement) || ((GeneratorElement) selected).getGenerator() == null ||
        ((GeneratorElement) selected).getGenerator().validateAttributes();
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
      // Raised when the package folder's path is taken by a file; the message shows the path.
      model.reportError(BuilderArb.getString(22), BuilderArb.format(141, e.getPath()), null);
    }
    // Reached only after one of the exceptions; returning false keeps the page open.
    return false;
  }
}
