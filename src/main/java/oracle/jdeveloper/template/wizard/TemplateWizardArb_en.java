/*
 * Repeats TemplateWizardArb's index constants and contents array as a separate ArrayResourceBundle
 * whose name carries the _en suffix, with the text matching the base class entry for entry. It has
 * no bundle field or static lookup helpers of its own. Its only behavior is to hand its array to
 * the inherited ArrayResourceBundle logic through getContents.
 */
package oracle.jdeveloper.template.wizard;

import oracle.ide.util.ArrayResourceBundle;

public final class TemplateWizardArb_en extends ArrayResourceBundle 
{
    /**
     * The values must match the TemplateWizardArb constants of the same name, because the same int
     * selects the same entry in either array; for example, 23 must yield "Create {0}" in both.
     */
    public static final int TEMPLATE_DESC_LABEL = 0;
    public static final int TEMPLATE_DEPLOY_PROFILE_LABEL = 1;
    public static final int TEMPLATE_APPLICATION_NAME_LABEL = 2;
    public static final int EDIT_TEMPLATES_NEW_APPLICATION_TITLE = 3;
    public static final int EDIT_TEMPLATES_BAD_APPLICATION_NAME_ERROR = 4;
    public static final int PROJECTS_SELECTION_LABEL = 5;
    public static final int TEMPLATE_ID_LABEL = 6;
    public static final int TEMPLATE_NAME_LABEL = 7;
    public static final int INVALID_TEMPLATE_HELP_TEXT = 8;
    public static final int TEMPLATES_LABEL = 9;
    public static final int EDIT_TEMPLATES_NEW_TOOLTIP = 10;
	/**
	 * The numbering continues unbroken from 10 to 11, so that every constant keeps the index it
	 * has in the base class.
	 */
	public static final int ADD_PATH_TOOLTIP = 11;
	public static final int EDIT_TEMPLATES_DELETE_TOOLTIP = 12;
	public static final int CONFIRM_DELETE_CHILD_TEMPLATE_MSG = 13;
	public static final int CONFIRM_DELETE_CHILD_TEMPLATE_MSG2 = 14;
	public static final int CONFIRM_DELETE_CHILD_TEMPLATE_TITLE = 15;
	public static final int CONFIRM_DELETE_ERROR_ON_DELETE = 16;
	public static final int CONFIRM_REMOVE_PATH_MSG = 17;
	public static final int CONFIRM_REMOVE_PATH_TITLE = 18;
	public static final int ERROR_LOAD_TEMPLATES_FROM_PATH_MSG = 19;
	public static final int ERROR_LOAD_TEMPLATES_FROM_PATH_TITLE = 20;
	public static final int APPLICATION_TEMPLATES = 21;
	public static final int PROJECT_TEMPLATES = 22;
	public static final int WIZARD_FROM_TEMPLATE_TITLE_CREATE_PREFIX = 23;
	public static final int WIZARD_FROM_TEMPLATE_APP_NAME_PAGE_LABEL = 24;
	public static final int WIZARD_FROM_TEMPLATE_APP_NAME_PAGE_TITLE = 25;
	public static final int ERROR_FAILED_TO_CREATE_APPLICATION_MSG = 26;
	public static final int ERROR_FAILED_TO_CREATE_APPLICATION_TITLE = 27;
	public static final int NEW_APPLICATION_TITLE = 28;
	/**
	 * As in the base class, index 29 is the image file name createapplication_wizard.png rather
	 * than display text.
	 */
	public static final int WIZARD_FROM_TEMPLATE_APP_IMAGE = 29;
    // New Application Wizard >
    public static final int NEW_APPLICATION_HINT_LABEL = 30;
    /**
     * Entries 30 and 31 begin with the same sentence, but 31 drops the closing clause about
     * selecting a template.
     */
    public static final int NEW_APPLICATION_HINT_LABEL_NO_TEMPLATES = 31;
    public static final int NEW_APPLICATION_NAME_LABEL = 32;
    public static final int NEW_APPLICATION_ROOT_PACKAGE_LABEL = 33;
    public static final int NEW_APPLICATION_PROJECT_SUBDIRECTORIES_LABEL = 34;
    public static final int NEW_APPLICATION_TEMPLATE_LABEL = 35;
    public static final int NEW_APPLICATION_TEMPLATE_DESCRIPTION_LABEL = 36;
    public static final int NEW_APPLICATION_EDIT_TEMPLATES_LABEL = 37;
    public static final int NEW_APPLICATION_ROOT_NAME = 38;
    public static final int NEW_APPLICATION_PACKAGE_ERROR_MESSAGE = 39;

    // From template project wizard
    public static final int WIZARD_FROM_TEMPLATE_TITLE_STEP_OF_STEPS_FORMAT = 40;
    // ProjectFromTemplatePanel
    public static final int PROJECT_FROM_TEMPLATE_PANEL_NAME_LABEL = 41;
    /**
     * Indices 41 to 45 serve the project name panel; 45 takes the conflicting project name as {0}.
     */
    public static final int PROJECT_FROM_TEMPLATE_PANEL_DIRECTORY_LABEL = 42;
    public static final int PROJECT_FROM_TEMPLATE_PANEL_BROWSE_BUTTON_LABEL = 43;
    public static final int PROJECT_FROM_TEMPLATE_PANEL_PROJECT_FILE_TYPE = 44;
    public static final int PROJECT_FROM_TEMPLATE_PANEL_PROJECT_NAME_CONFLICT_MSG = 45;
    // ProjectFromTemplateWizard
    public static final int PROJECT_FROM_TEMPLATE_WIZARD_IMAGE = 46;
    // ProjectNamePage
    public static final int WIZARD_FROM_TEMPLATE_PROJECT_NAME_PAGE_STEP_LABEL_PREFIX = 47;
    /**
     * Index 48, "{0} Name", needs one argument, and 46 just above is the second image file name,
     * createproject_wizard.png.
     */
    public static final int WIZARD_FROM_TEMPLATE_PROJECT_NAME_PAGE_STEP_LABEL_FORMAT = 48;
    public static final int WIZARD_FROM_TEMPLATE_PROJECT_NAME_PAGE_TITLE = 49;
    // ProjectWizardPage
    public static final int WIZARD_FROM_TEMPLATE_PROJECT_CONFIGURATION_PAGE_TITLE_FORMAT = 50;
    /**
     * Index 51, "{0} {1} Settings", needs two arguments, which fill {0} and then {1} in that
     * order.
     */
    public static final int WIZARD_FROM_TEMPLATE_PROJECT_CONFIGURATION_PAGE_STEP_LABEL_FORMAT = 51;

    //
    // Manage Templates dialog
    //
    // Basic panel
    public static final int TEMPLATES_DIRECTORY_LABEL = 52;
    /**
     * Indices 53 and 54 are a button label and a title for adding a templates directory, and both
     * sit next to the label at 52.
     */
    public static final int TEMPLATES_DIRECTORY_BROWSE_LABEL = 53;
    public static final int TEMPLATES_DIRECTORY_TITLE = 54;
    // Create App Panel
    public static final int EDIT_TEMPLATES_PROJECT_NAME_LABEL = 55;
    /**
     * Index 55 repeats the "&Project Name:" text of 41 as a separate entry, so each constant keeps
     * its own slot.
     */
    public static final int AVAILABLE_PROJECTS_LABEL = 56;
    public static final int SELECTED_PROJECTS_LABEL = 57;
    public static final int PROJECT_DESC_LABEL = 58;
    // Create Project Panel
    public static final int EDIT_TEMPLATES_PROJECT_DEFAULT_PACKAGE_LABEL = 59;
    /**
     * Indices 60 and 61 each take the rejected name as {0}.
     */
    public static final int EDIT_TEMPLATES_BAD_PROJECT_NAME_ERROR = 60;
    public static final int EDIT_TEMPLATES_BAD_PACKAGE_NAME_ERROR = 61;
    // Dialog
    public static final int MANAGE_TEMPLATES_TITLE = 62;
    /**
     * Index 63 takes the directory and the failure text as {0} and {1}; 64 is the title that pairs
     * with it.
     */
    public static final int ERROR_SAVE_TEMPLATES_TO_PATH_MSG = 63;
    public static final int ERROR_SAVE_TEMPLATES_TO_PATH_TITLE = 64;

    // Manage templates command.
    public static final int MANAGE_TEMPLATES_MENU = 65;
    /**
     * Indices 65 to 69 close the array; 69 is the last entry, so exactly 70 elements are needed.
     */
    public static final int NEW_APPLICATION_TEMPLATE_GALLERY_ITEM = 66;
    public static final int NEW_PROJECT_TEMPLATE_GALLERY_ITEM = 67;
    public static final int MANAGE_TEMPLATES_WIZARD_DESCRIPTION = 68;
    public static final int NEW_APPLICATION_ACTION_BRIEF_LABEL = 69;

    // Return the underlying resource array.
    protected Object[] getContents() 
    {
	// Returns the static array itself rather than a copy, which is how the inherited lookups reach
	// these entries.
	return contents;
    }

    /**
     * The 70 entries must stay in constant order and match the base class text position for
     * position, including the & characters and {n} placeholders inside the strings.
     */
    private static final Object[] contents = 
    {
	"Des&cription:",
	"Deploy&ment Profile:",
	"&Application Name:",
	"Create Application Template",
	"The application name \"{0}\" is not valid.",
	"This application template comprises the project templates you select below.",
	"Template &Id",
	"Template &Name:",
	"This template has been disabled because one or more Technologies required by this template is missing in the IDE. Restart the IDE in the 'Default' role to see all templates.",
	"T&emplates",
	"Create a New Template",
	"Add a Shared Location",
	"Remove a Template or Shared Location",
	"Delete Template \"{0}\"?",
	"This template is included in the following templates:\n{0}",
	"Delete Template",
	"Unable to remove references to this Template: {0}",
	"Remove path \"{0}\"?\n\nNote: Templates will not be deleted from this location.",
	"Remove Path",
	"Cannot load templates from {0}: {1}",
	"Template Read Error",
	"Application Templates",
	"Project Templates",
	"Create {0}",
	"Application Name",
	"Name your application",
	"An error occurred creating the application. Check file system permissions.",
	"Application Creation Error",
	"Create Application",
	"createapplication_wizard.png",
	"Enter the name and location for the new application and select the template you want to use.",
	"Enter the name and location for the new application",
	"&Application Name:",
        "Application &Package Prefix:",
    	"&Use Project Subdirectories",
	"Application &Template:",
    	"Template De&scription:",
    	"&Manage Templates...",
	 "Application",
	"\"{0}\" is not a valid package name.\nEach name between periods must be a valid Java identifier.",
	"Step {0} of {1}", 
        "&Project Name:",
        "Dir&ectory:",
        "Bro&wse...",
	"project file", 
        "The project name \"{0}\" is in use by another project created by this wizard. The project name and location must be unique.",
	"createproject_wizard.png",
	"Project",
	"{0} Name",
	"Name your project",
        "Configure {0} settings",
	"{0} {1} Settings",
	"Templates &Directory:",
	"&Browse...",
	"Add Templates Directory",
        "&Project Name:", 
        "&Available Project Templates:", 
	"&Selected Project Templates:", 
        "Pro&ject Description:",
        "De&fault Package:", 
        "The project name \"{0}\" is not valid.",
        "The package name \"{0}\" is not valid.",
	"Manage Templates",
	"Could not save templates to {0}: {1}",
	"Template Write Error",
	"Ma&nage Templates...",
	"Application Template",
	"Project Template",
	"Opens the Manage Templates dialog, with which you create new application and new project templates.",
	"New..."};

}
