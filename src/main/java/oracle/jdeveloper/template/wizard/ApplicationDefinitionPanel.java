package oracle.jdeveloper.template.wizard;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.template.AbstractTemplate;
import oracle.jdeveloper.template.ApplicationTemplate;

/**
 * This is the application name editing panel; it forms part of the edit
 * panel for applications in the template editor
 */
final class ApplicationDefinitionPanel extends DefinitionPanel
{
    /**
     * Name and application name editor. The labels sit in column 0 with weight 0, and the fields
     * sit in column 1 with weight 1.0 so that they take the extra width.
     */
    private static final String HELP_ID = "f1_idednewapplicationtemplate_html";
    
    protected final GridBagLayout _layout = new GridBagLayout();
    protected final JLabel _applicationNameLabel = new JLabel();
    protected final JTextField _applicationNameTextField = new JTextField();
    
    public ApplicationDefinitionPanel(boolean tieIdToName)
    {
        super(tieIdToName);
        
        ResourceUtils.resLabel(_applicationNameLabel, _applicationNameTextField, TemplateWizardArb.getString(2));
        
        setLayout(_layout);
        
        add(_nameLabel,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 0, 5), 0, 0));
                                   
        add(_nameTextField,
            new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 0, 5), 0, 0));
        
        add(_applicationNameLabel,
            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 0, 5), 0, 0));
                                 
        add(_applicationNameTextField,
            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(5, 5, 0, 5), 0, 0));
        
    }
    
    /**
     * Gets the dialog form title
     * @return The title
     */
    String getTitle()
    {
        return TemplateWizardArb.getString(3);
    }
    
    /**
     * Gets the help id for the dialog box that uses this form
     * @return The help id
     */
    String getHelpID()
    {
        return HELP_ID;
    }
    
    /**
     * This method updates the supplied template with the info from the panel
     * @param template The template to update, or null to create a new one
     * @return The updated template
     */
    public AbstractTemplate gather(AbstractTemplate template)
    {
        // The template must be an ApplicationTemplate or null. When it is null, a new one is
        // created and returned.
        ApplicationTemplate at = (ApplicationTemplate)template;
        
        if(at == null)
            at = new ApplicationTemplate();
        
        // The common fields are filled in first; then the container name is taken exactly as
        // typed, without trimming.
        super.gather(at);
        at.setContainerName(_applicationNameTextField.getText());
        
        return at;
    }
    
    /**
     * Displays a dialog box containing this panel and returns the result
     * @param parent The window parent to use when creating the dialog
     * @return True if the user changed the values in the template, false if the
     * user cancelled
     */
    boolean showDialog(Component parent)
    {
        // A new file-name validator is attached to the application name field every time the
        // dialog is shown.
        setValidator(_applicationNameTextField, new AbstractTemplatePanel.FileNameValidator());
        boolean ret = super.showDialog(parent);
        return ret;        
    }
    
    /**
     * Updates the form objects (text fields etc.) with data from the supplied template
     * @param template
     */
    public void scatter(AbstractTemplate template)
    {
        super.scatter(template);
        // The template must be an ApplicationTemplate, or this cast throws ClassCastException.
        ApplicationTemplate at = (ApplicationTemplate)template;
        _applicationNameTextField.setText(at.getContainerName());
    }
    
    /**
     * Enables / disables this panel.
     * @param enabled If true, enable this panel. If false, disable this panel.
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // The application name field is enabled or disabled together with the rest of the panel.
        _applicationNameTextField.setEnabled(enabled);
    }
}
