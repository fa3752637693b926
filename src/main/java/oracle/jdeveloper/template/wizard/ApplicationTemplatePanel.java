/*
 * Edit page for an application template, which reuses the fields of an ApplicationDefinitionPanel
 * and lays them out in its own grid. On entry the base class loads the template and controller
 * first. The template is then copied into the name fields, and the lists of available and selected
 * project templates are put into the context for the embedded projects selection panel. On exit
 * the names are checked and the fields gathered back. The chosen project templates are then read
 * from the context and stored on the template, and the name is untied from its tree node.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.text.JTextComponent;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.ui.RichHintLabel;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.resource.CommandArb;
import oracle.jdeveloper.template.ApplicationTemplate;
import oracle.jdeveloper.template.ProjectTemplate;

class ApplicationTemplatePanel extends AbstractTemplatePanel
{
    private static final String HELP_ID = "f1_idededittemplatesapplication_html";
    /**
     * Only this panel's fields are placed in the layout below, and the panel itself is never
     * added, so it serves to scatter, gather and check the values.
     */
    private final ApplicationDefinitionPanel _applicationPanel = new ApplicationDefinitionPanel(false);
    private final RichHintLabel _projectsSelectionLabel = new RichHintLabel();
    private final ProjectsSelectionPanel _projectsSelectionPanel = 
      new ProjectsSelectionPanel();


    public ApplicationTemplatePanel()
    {
        setHelpID(HELP_ID);
        
        setLayout(_layout);
        _projectsSelectionLabel.setText(TemplateWizardArb.getString(5));

        add(_applicationPanel._nameLabel,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 0, 5), 0, 0));
        // The two name fields span two columns while the description and profile fields span one,
        // so the name rows are as wide as the separator below.
        add(_applicationPanel._nameTextField,
            new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 0, 5), 0, 0));
        
        add(_applicationPanel._applicationNameLabel,
            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 0, 5), 0, 0));
        add(_applicationPanel._applicationNameTextField,
            new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 0, 5), 0, 0));
        
        add(_templateDescLabel,
            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 0, 5), 0, 0));
        add(_templateDescTextArea,
            new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.BOTH,
                                   new Insets(5, 5, 0, 5), 0, 0));

        add(_deployProfileLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                                        GridBagConstraints.WEST,
                                                        GridBagConstraints.BOTH,
                                                        new Insets(5, 5, 0, 5), 0, 0));
        add(_deployProfileList, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
                                                       GridBagConstraints.WEST,
                                                       GridBagConstraints.BOTH,
                                                       new Insets(5, 5, 0, 5), 0, 0));

        JSeparator sep = new JSeparator();
        add(sep, new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.BOTH,
                                        new Insets(15, 5, 0, 5), 0, 0));
        add(_projectsSelectionLabel,
            new GridBagConstraints(0, 5, 2, 1, 1.0, 0.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.BOTH,
                                   new Insets(5, 5, 0, 5), 0, 0));
        // A vertical weight of 2.0 gives this selection panel the room left over when the page is
        // resized.
        add(_projectsSelectionPanel,
                 new GridBagConstraints(0, 6, 2,1, 1.0, 2.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.BOTH,
                                   new Insets(5, 5, 0, 5), 0, 0));
    }

    public void onEntry(TraversableContext tc)
    {
        super.onEntry(tc);
        
        // This relies on super.onEntry having already set template_ from the tree node; the name
        // fields then show that template's values.
        _applicationPanel.scatter(template_);
        _applicationPanel.tieNameToTreeNode(tc);
        // The context keys must be filled before the selection panel's onEntry, which runs next
        // and can then read both lists.
        setProjectTemplates(tc);
        _projectsSelectionPanel.onEntry(tc);
    }

    public void onExit(TraversableContext tc)
      throws TraversalException
    {
        // The base exit runs first: it checks the name through getTemplateName and writes the
        // description and deployment profile back to the template.
        super.onExit(tc);
        
        String name = _applicationPanel.getTemplateName();
        
        if(!ModelUtil.hasLength(name))
        {
            throw new TraversalException(CommandArb.getString(36));
        }
        
        AbstractTemplatePanel.FileNameValidator validator = new AbstractTemplatePanel.FileNameValidator();
        // An empty application name passes this validator; a name with a path separator, or one
        // URLFileSystem rejects, stops the traversal with a message that quotes the text.
        if(!validator.isValid(_applicationPanel._applicationNameTextField))
        {
            String msg = TemplateWizardArb.format(4, _applicationPanel._applicationNameTextField.getText());
            throw new TraversalException(msg);
        }
        
        // Update the template object
        _applicationPanel.gather(template_);
        
        // The selection panel's exit runs before the context is read, so the key should hold the
        // list as the user left it; that list replaces the template's project templates.
        _projectsSelectionPanel.onExit(tc);
        List<ProjectTemplate> list = (List<ProjectTemplate>)tc.get(ProjectsSelectionPanel.SELECTED_PROJECT_TEMPLATES_KEY);
        ((ApplicationTemplate)template_).setProjectTemplates(list);
        // The name is untied last, only after every check above has passed, so a refused exit
        // leaves it tied to the tree node.
        _applicationPanel.untieNameFromTreeNode(tc);
    }

    String getTemplateName()
    {
        return _applicationPanel.getTemplateName();
    }

    /**
     * Returns the template name field.
     * @return  the <code>JTextField</code> that contains the
     * template name.
     */
    JTextComponent getNameField()
    {
        // This is the same field the definition panel reads for the template name, so the base
        // class and the tree see the same text.
        return _applicationPanel._nameTextField;
    }
    
    void setProjectTemplates(TraversableContext tc)
    {        
        // The controller works out both lists from the current template: the templates it offers
        // and the ones it marks as already chosen.
        tc.put(ProjectsSelectionPanel.AVAILABLE_PROJECT_TEMPLATES_KEY, 
               model_.getAvailableProjectTemplates((ApplicationTemplate)template_));
        tc.put(ProjectsSelectionPanel.SELECTED_PROJECT_TEMPLATES_KEY, 
               model_.getSelectedProjectTemplates((ApplicationTemplate)template_));
    }
    
    /**
     * Enable or disable this panel.
     * @param enabled  If true, enable this panel. If false, disable this
     *                 panel.
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // Disabling passes down to the definition panel's application name field and to the
        // project selection panel as well.
        _applicationPanel.setEnabled(enabled);
        _projectsSelectionPanel.setEnabled(enabled);
    }
}
