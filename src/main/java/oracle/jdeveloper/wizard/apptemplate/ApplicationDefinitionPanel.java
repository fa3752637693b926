package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.resource.CommandArb;

/**
 * The Application Template definition panel.
 *
 * This panel allows the user to name a new application template.
 */
@Deprecated
final class ApplicationDefinitionPanel
  extends DefinitionPanel
{
  /**
   * Construct a new application definition panel.
   */
  public ApplicationDefinitionPanel()
  {
    // Flag the text component as required.
    requireTextComponent(_applicationNameTextField);

    // Associate the text component with the panel label.
    ResourceUtils.resLabel(
      _applicationNameLabel,
      _applicationNameTextField,
      CommandArb.getString(34));

    // Panel layout.
    setLayout(_layout);
    // The label sits in grid row 1 and the field in row 2. Weight x 1 and HORIZONTAL fill stretch
    // both to the panel width. The 2-pixel bottom inset separates the label from the field.
    add(_applicationNameLabel, new GridBagConstraints(0, 1, 1, 1, 1, 0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0, 0, 2, 0), 0, 0));
    add(_applicationNameTextField, new GridBagConstraints(0, 2, 1, 1, 1, 0,
                                                          GridBagConstraints.WEST,
                                                          GridBagConstraints.HORIZONTAL,
                                                          new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
   * Return the title of the panel.
   *
   * @return The title of the panel.
   */
  String getTitle()
  {
    return CommandArb.getString(27);
  }

  /**
   * Return a reference to the application name text field.
   *
   * @return The application name text field.
   */
  JTextField getApplicationNameTextField()
  {
    return _applicationNameTextField;
  }

  /**
   * Return the domain specific default focus component.
   *
   * @return The domain specific default focus component.
   */
  Component getDefaultFocusComponent()
  {
    // Focus goes to the name field so the user can type the name at once.
    return getApplicationNameTextField();
  }

  /**
   * Return the HTML help ID so that the correct help text can be displayed
   * when the help button is pressed.
   *
   * @return The HTML help ID.
   */
  String getHelpID()
  {
    // This ID selects the help topic shown when the help button is pressed.
    return (_HELP_ID);
  }

  /**
   * Return the application template name.  Trim any leading or trailing
   * white space.
   *
   * @return The application template name.
   */
  String getTemplateName()
  {
    // Leading and trailing spaces are dropped, so a whitespace-only entry yields an empty name.
    return _applicationNameTextField.getText().trim();
  }

  /**
   * Set the application template name.
   *
   * @param templateName is the application template name.
   */
  void setTemplateName(String templateName)
  {
    // The text is stored as given. Only getTemplateName trims it.
    _applicationNameTextField.setText(templateName);
  }

  // Application template definition help ID.
  private static final String  _HELP_ID  = "f1_idednewapplicationtemplate_html";

  // The layout manager.
  private final GridBagLayout  _layout   = new GridBagLayout();

  // Application template name component.
  private final JLabel         _applicationNameLabel     = new JLabel();
  /**
   * The constructor registers this field through requireTextComponent, so the panel treats it as
   * required input.
   */
  private final JTextField     _applicationNameTextField = new JTextField();
}
