/*
 * A dialog panel for defining a project template, with a template-name field, a checkbox, and a
 * project-name field stacked in one column. Both text fields start as required. Selecting the
 * checkbox disables the project-name field and its label and stops requiring the field; clearing
 * the checkbox reverses this. The project name gets a ".jpr" suffix when its field loses focus,
 * and again after the dialog closes. As a result, a non-empty value read after showDialog ends in
 * ".jpr". Text values are read trimmed.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.resource.CommandArb;

@Deprecated
final class ProjectDefinitionPanel extends DefinitionPanel
    implements FocusListener {
    private static final String HELP_ID = "f1_idednewprojecttemplate_html";

    private final GridBagLayout _layout = new GridBagLayout();
    private final JLabel _nameLabel = new JLabel();
    private final JTextField _nameTextField = new JTextField();
    private final JCheckBox _promptForProjectNameCheckBox = new JCheckBox();
    private final JLabel _projectNameLabel = new JLabel();
    private final JTextField _projectNameTextField = new JTextField();

    public ProjectDefinitionPanel() {
        super();

        // Registered so that focusLost can add the suffix as soon as the user leaves the field.
        _projectNameTextField.addFocusListener(this);

        requireTextComponent(_nameTextField);
        requireTextComponent(_projectNameTextField);

        ResourceUtils.resLabel(_nameLabel, _nameTextField,
                               CommandArb.getString(38));
        ResourceUtils.resLabel(_projectNameLabel, _projectNameTextField,
                               CommandArb.getString(40));
        ResourceUtils.resButton(_promptForProjectNameCheckBox,
                                CommandArb.getString(39));

        setLayout(_layout);

        add(_nameLabel,
            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2,
                                                                             0), 0, 0));

        add(_nameTextField,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
                                                                             0), 0, 0));

        add(_promptForProjectNameCheckBox,
            new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL, new Insets(10, 0,
                                                                             2, 0),
                                   0, 0));

        add(_projectNameLabel,
            new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL, new Insets(10, 0,
                                                                             2, 0),
                                   0, 0));

        add(_projectNameTextField,
            new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
                                                                             0), 0, 0));

        // The checkbox starts cleared, which matches the project-name field being required above.
        // The listener is attached afterwards, so this call raises no item event.
        _promptForProjectNameCheckBox.setSelected(false);

        _promptForProjectNameCheckBox.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    // Keeps the enabled state and the required state of the project-name field in
                    // step with the checkbox. ensureProjectSuffix relies on this same rule when it
                    // restores the requirement.
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        _projectNameLabel.setEnabled(false);
                        _projectNameTextField.setEnabled(false);
                        unrequireTextComponent(_projectNameTextField);
                    } else {
                        _projectNameLabel.setEnabled(true);
                        _projectNameTextField.setEnabled(true);
                        requireTextComponent(_projectNameTextField);
                    }
                }
            });
    }

    boolean showDialog(Component parent) {
        // The suffix is applied whatever the dialog's result, so even after the dialog is
        // cancelled the field may have been rewritten.
        boolean ret = super.showDialog(parent);
        ensureProjectSuffix();
        return ret;
    }

    String getTitle() {
        return CommandArb.getString(28);
    }

    JTextField getNameTextField() {
        return _nameTextField;
    }

    Component getDefaultFocusComponent() {
        return getNameTextField();
    }

    String getHelpID() {
        return HELP_ID;
    }

    // <implements name="FocusListener">
    public void focusLost(FocusEvent event) {
        Object source = event.getSource();
        if (source == _projectNameTextField) {
            ensureProjectSuffix();
        }
    }

    public void focusGained(FocusEvent event) {
    }
    // </implements>

    String getTemplateName() {
        // Trimmed, so leading and trailing spaces never reach the stored template name.
        return _nameTextField.getText().trim();
    }

    void setTemplateName(String templateName) {
        _nameTextField.setText(templateName);
    }

    String getProjectName() {
        return _projectNameTextField.getText().trim();
    }

    void setProjectName(String projectName) {
        _projectNameTextField.setText(projectName);
    }

    boolean getPromptForProjectName() {
        return _promptForProjectNameCheckBox.isSelected();
    }

    void setPromptForProjectName(boolean promptForProjectName) {
        _promptForProjectNameCheckBox.setSelected(promptForProjectName);
    }

    /**
     * Does nothing when the trimmed name is empty. Otherwise the trimmed text is rewritten: "
     * MyProj  " becomes "MyProj.jpr", and "proj.java" becomes "proj.jpr".
     */
    private void ensureProjectSuffix() {
        String projectName = getProjectName();
        if (ModelUtil.hasLength(projectName)) {
            // The field stops being required while its text is replaced. It becomes required again
            // only if the checkbox is cleared, matching the item listener's rule.
            unrequireTextComponent(_projectNameTextField);
            setProjectName(NewApplicationDialog.ensureSuffix(projectName,
                                                             ".jpr"));
            if (!_promptForProjectNameCheckBox.isSelected()) {
                requireTextComponent(_projectNameTextField);
            }
        }
    }
}
