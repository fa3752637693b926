/*
 * Builds the wizard page for editing a project template, with label and field rows for name,
 * project name, default package, description and deployment profile above an embedded technologies
 * panel. On entry the template's values go into the fields, and a copy of its technology scope is
 * put in the traversable context under "technologyScope" for the technologies panel. On exit that
 * panel's edited scope is read back from the same key and stored in the template only if it
 * differs. Then the project name and package are checked, and the fields are gathered into the
 * template only if both checks pass. A failed check throws TraversalException.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import oracle.ide.model.TechnologyScope;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.model.TechnologiesPanel;
import oracle.jdeveloper.template.ProjectTemplate;

/**
 * Wizard page to edit a project template.
 * 
 * @see AbstractTemplatePanel
 */
final class ProjectTemplatePanel extends AbstractTemplatePanel
{
  private static final String HELP_ID = "f1_idededittemplatesproject_html";
  /**
   * Supplies the name and project-name label and field pairs placed in rows 0 and 1 below, plus
   * the scatter, gather and tree-node tie calls used on entry and exit.
   */
  private final ProjectDefinitionPanel _projectPanel =
    new ProjectDefinitionPanel(false);
  private final JLabel _defaultPackageLabel = new JLabel();
  private final JTextField _defaultPackageTextField = new JTextField();
  private final TechnologiesPanel _technologiesPanel = new TechnologiesPanel();
  
  TraversableContext tc_ ;


  public ProjectTemplatePanel()
  {
    setHelpID(HELP_ID);
    ResourceUtils.resLabel(_defaultPackageLabel, _defaultPackageTextField,
                           TemplateWizardArb.getString(59));
    setLayout(_layout);
    // Each row puts a label in column 0 with no weight and its field in column 1 with weight 1.0,
    // so only the fields widen when the page is resized.
    add(_projectPanel._nameLabel,
        new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 0, 5), 0, 0));
    add(_projectPanel._nameTextField,
        new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL ,
                               new Insets(5, 5, 0, 5), 0, 0));
    add(_projectPanel._projectNameLabel,
        new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 0, 5), 0, 0));
    add(_projectPanel._projectNameTextField,
        new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 0, 5), 0, 0));
    add(_defaultPackageLabel,
        new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 0, 5), 0, 0));
    add(_defaultPackageTextField,
        new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 0, 5), 0, 0));
    add(_templateDescLabel,
        new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 0, 5), 0, 0));
    // The description area fills in both directions, unlike the single-line fields.
    add(_templateDescTextArea,
        new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.LINE_START,
                               GridBagConstraints.BOTH,
                               new Insets(5, 5, 0, 5), 0, 0));
    add(_deployProfileLabel,
        new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 0, 5), 0, 0));
    add(_deployProfileList,
        new GridBagConstraints(1, 4, 1, 1, 1.0D, 0.0D, GridBagConstraints.LINE_START,
                               GridBagConstraints.HORIZONTAL,
                               new Insets(5, 5, 0, 5), 0, 0));
    // Spans both columns and is the only component with vertical weight, so it takes all extra
    // height.
    add(_technologiesPanel,
        new GridBagConstraints(0, 5, 2, 1, 2.0D, 2.0D, GridBagConstraints.LINE_START,
                               GridBagConstraints.BOTH,
                               new Insets(5, 0, 5, 0), 0, 0));
    
  }

  @Override
  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    _projectPanel.scatter(template_);
    _defaultPackageTextField.setText(template_.getPackageName());

    // hand a copy of the template's technology scope to the technologies panel
    TechnologyScope scope = new TechnologyScope(
                        ((ProjectTemplate)template_).getTechnologyScope());
    // The key here is the same one getTechScopeFromTraversable writes and reads on exit, and it
    // must be in place before the technologies panel's onEntry runs.
    tc.putDesignTimeObject("technologyScope", scope);
                      
    _technologiesPanel.onEntry(tc);
    
    // Paired with untieNameFromTreeNode at the end of onExit, which is reached only when
    // validation passes.
    _projectPanel.tieNameToTreeNode(tc);
  }


  /**
   * This retrieves the Technology scope from the traversable
   * context. The technology scope can be updated by means of a 
   * @see oracle.jdeveloper.model.TechnologiesPanel
   * @param tc traversable context of the page
   * @return the technology scope contained(or null)
   */
  private TechnologyScope getTechScopeFromTraversable(
                                TraversableContext tc)
  {
    // Puts a fresh copy of the template's scope under the key before the technologies panel's
    // onExit, then returns whatever object that call leaves under the key.
    TechnologyScope scope = 
                new TechnologyScope( ((ProjectTemplate)template_).getTechnologyScope());
    tc.putDesignTimeObject("technologyScope", scope);
    
    _technologiesPanel.onExit(tc);
    
    // get the technology scope and propagate
    scope = (TechnologyScope)tc.getDesignTimeObject("technologyScope");
    return scope;
  }

  
  
  
  @Override
  public void onExit(TraversableContext tc) throws TraversalException
  {
    super.onExit(tc);

    // The scope is stored before the name and package checks, so a page that then throws still
    // keeps a changed scope in the template.
    TechnologyScope newScope = getTechScopeFromTraversable(tc) ;
    
    // if the scope has changed, store it in the template
    TechnologyScope originalScope =
      ((ProjectTemplate)template_).getTechnologyScope();
      
    // A template with no scope is compared as new TechnologyScope(null), so equals is never called
    // on null.
    if (originalScope == null)
      originalScope = new TechnologyScope(null);
    
    if (!originalScope.equals(newScope))
    {
      ((ProjectTemplate)template_).setTechnologyScope(newScope);
    }
 


    // validate user input and display a meaningful error message in case of invalid inputs.
    FileNameValidator validator = new FileNameValidator();
    // Message 60 is formatted with the current project name.
    if (!validator.isValid(_projectPanel._projectNameTextField))
    {
      String msg =
        TemplateWizardArb.format(60,
                                 _projectPanel.getProjectName());
      throw new TraversalException(msg);
    }
    // The trimmed text is both what is validated and what is stored at the end.
    String packageName =
      _defaultPackageTextField.getText().trim();


    // Ignore error if the default package is the built-in auto-generate default package.
    ListResourceBundle resBundle =
      (ListResourceBundle)ResourceBundle.getBundle("oracle.jdeveloper.resource.JDevExtensionManifest");
    // The auto-generate default package is exempt from the package identifier check below.
    String builtInDefaultPackage =
      (String)resBundle.getString("TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE");

    if (!packageName.equals(builtInDefaultPackage) &&  
        !IdeUtil.isPackageIdentifier(packageName))
    {
      String msg =
        TemplateWizardArb.format(61,
                                 packageName);
      throw new TraversalException(msg);
    }
    // Gathering happens only after both checks pass, so a rejected page leaves the template's name
    // fields and package untouched.
    _projectPanel.gather(template_);
    template_.setPackageName(packageName);
    _projectPanel.untieNameFromTreeNode(tc);
  }

  @Override
  String getTemplateName()
  {
    // Name and name field both come from the embedded project panel.
    return _projectPanel.getTemplateName();
  }

  @Override
  JTextComponent getNameField()
  {
    return _projectPanel._nameTextField;
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    // Each embedded part is enabled or disabled together with the page itself.
    super.setEnabled(enabled);
    _projectPanel.setEnabled(enabled);
    _defaultPackageTextField.setEnabled(enabled);
    _technologiesPanel.setEnabled(enabled);
  }
}
