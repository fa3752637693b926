/*
 * A panel for project templates that adds a project file name field below the inherited template
 * name field. Whenever that field loses focus, and after the dialog is confirmed, a non-empty name
 * is passed through a helper that ensures the ".jpr" suffix. gather writes the field into a
 * ProjectTemplate, creating one when none is given, and scatter does the reverse before delegating
 * to the superclass.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.resource.CommandArb;
import oracle.jdeveloper.template.AbstractTemplate;
import oracle.jdeveloper.template.ProjectTemplate;
import oracle.jdeveloper.wizard.apptemplate.NewApplicationDialog;

/**
 * Panel that gathers data for a project template.
 */
final class ProjectDefinitionPanel extends DefinitionPanel implements FocusListener {
  private static final String HELP_ID = "f1_idednewprojecttemplate_html";

  private final GridBagLayout _layout = new GridBagLayout();
  protected final JLabel _projectNameLabel = new JLabel();
  protected final JTextField _projectNameTextField = new JTextField();

  /**
   * The tieIdToName flag is passed straight to DefinitionPanel.
   */
  public ProjectDefinitionPanel(boolean tieIdToName) {
    super(tieIdToName);
    _projectNameTextField.addFocusListener(this);
    ResourceUtils.resLabel(_projectNameLabel, _projectNameTextField,
                           TemplateWizardArb.getString(55));
    setLayout(_layout);
    // The four components are stacked in one column: template name label and field, then project
    // name label and field, with a 10-pixel gap above the project group.
    add(_nameLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                                           GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 0), 0, 0));
    add(_nameTextField, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                                               GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    add(_projectNameLabel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                                                  GridBagConstraints.HORIZONTAL, new Insets(10, 0, 2, 0), 0, 0));
    add(_projectNameTextField, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                                                      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Runs a modal stand-alone dialog wrapper of this panel.
   * Returns true, iff the user clicks OK and the data is fine.
   */
  boolean showDialog(Component parent) {
    // The file-name validator is attached only when running as a stand-alone dialog.
    setValidator(_projectNameTextField, new AbstractTemplatePanel.FileNameValidator());
    boolean ret = super.showDialog(parent);
    if (ret) {
      // Runs only when the dialog reports success, so the suffix is not applied after a cancel.
      ensureProjectSuffix();
    }
    return ret;
  }

  String getTitle() {
    return CommandArb.getString(28);
  }

  JTextField getNameTextField() {
    return _nameTextField;
  }

  String getHelpID() {
    return HELP_ID;
  }

  //----------------------------- FocusListener implementation
  public void focusLost(FocusEvent fe) {
    Object source = fe.getSource();

    // Only the project name field triggers the suffix check; other focus sources are ignored.
    if (source == _projectNameTextField) {
      ensureProjectSuffix();
    }
  }

  public void focusGained(FocusEvent fe) {
  }

  String getProjectName() {
    return _projectNameTextField.getText().trim();
  }

  void setProjectName(String projectName) {
    _projectNameTextField.setText(projectName);
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    _projectNameTextField.setEnabled(enabled);
  }

  private void ensureProjectSuffix() {
    String projectName = getProjectName();

    // A blank or all-space name is left alone. Otherwise the field stops being required before the
    // name is rewritten with the ".jpr" suffix.
    if (ModelUtil.hasLength(projectName)) {
      unrequireTextComponent(_projectNameTextField);
      setProjectName(NewApplicationDialog.ensureSuffix(projectName, ".jpr"));
    }
  }

  public AbstractTemplate gather(AbstractTemplate template) {
    ProjectTemplate pt = (ProjectTemplate)template;
    // A null template is replaced by a new ProjectTemplate, so callers can gather into nothing.
    if (pt == null) {
      pt = new ProjectTemplate();
    }
    // Stores the field text untrimmed, unlike getProjectName, which trims it.
    pt.setContainerName(_projectNameTextField.getText());
    return super.gather(pt);
  }

  public void scatter(AbstractTemplate template) {
    ProjectTemplate pt = (ProjectTemplate)template;
    // The field is filled before the superclass scatters the shared fields.
    _projectNameTextField.setText(pt.getContainerName());
    super.scatter(pt);
  }

}
