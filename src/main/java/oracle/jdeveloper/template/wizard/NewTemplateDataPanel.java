/*
 * A Swing panel that asks for the URL of a new template directory using a label, a URL field and a
 * browse button. A field validator accepts a URL only when it is not null and either already
 * exists or can be created. showDialog wraps the panel in a modal one-page dialog, attaches the
 * validator and registers help, then reports whether the user confirmed.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.util.ResourceUtils;

/**
 * Panel that gathers the location of a new template directory.
 */
public class NewTemplateDataPanel extends JPanel {
  private static final String HELP_ID = "f1_idednewsharedtemplatedirectory_html";

  // -------------------------- Non-Static Methods

  public NewTemplateDataPanel() {
    setLayout(new GridBagLayout());

    // Instantiate labels, textfield, button and validator.
    ResourceUtils.resLabel(templateURLLabel_, templateURLField_, TemplateWizardArb.getString(52));
    ResourceUtils.resButton(browseButton_, TemplateWizardArb.getString(53));
    templateURLField_.setColumns(40);
    // The URL field listens to the browse button itself, so pressing Browse is handled by the
    // field.
    browseButton_.addActionListener(templateURLField_);

    // Layout components in panel.
    this.add(templateURLLabel_,
             new GridBagConstraints(0, 0, 1, 1, 0.5, 0.0, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                                    new Insets(5, 5, 0, 0), 0, 0));
    // With a weight of 8.0 against 0.5 on each side, the field takes most of any extra width.
    this.add(templateURLField_,
             new GridBagConstraints(1, 0, 1, 1, 8.0, 1.0, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                                    new Insets(5, 5, 0, 0), 0, 0));
    this.add(browseButton_,
             new GridBagConstraints(2, 0, 1, 1, .5, .5, GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                                    new Insets(5, 5, 5, 5), 0, 0));

    // Besides the validity check below, the field is also required to hold text.
    validator_.requireTextComponent(templateURLField_);
    validator_.setValidator(templateURLField_, new JEWTDialogFieldValidator.Validator() {
        public boolean isValid(JComponent component) {
          URLTextField urlField = (URLTextField)component;
          URL url = urlField.getURL();

          // For example, a URL whose folder does not exist yet is still accepted as long as the
          // file system reports it can be created.
          return (((url != null) && (URLFileSystem.exists(url) || URLFileSystem.canCreate(url))));
        }
      });
  }

  /**
   * Runs a modal stand-alone dialog wrapper of this panel.
   * Returns true, iff the user clicks OK and the data is fine.
   */
  boolean showDialog(Component parent) {
    // The dialog is created fresh on each call, with the URL field as its focus component.
    dlg_ =
      OnePageWizardDialogFactory.createJEWTDialog(parent, this, templateURLField_, TemplateWizardArb.getString(54), 7);
    validator_.attach(dlg_);
    HelpSystem.getHelpSystem().registerTopic(this, HELP_ID);

    boolean ret =
      WizardLauncher.runDialog(dlg_);
    // The reference is cleared once the dialog closes, so dlg_ is non-null only while the dialog
    // is running.
    dlg_ = null;
    return ret;
  }

  String getHelpID() {
    return HELP_ID;
  }

  URL getTemplateURL() {
    return this.templateURLField_.getURL();
  }

  JEWTDialog dlg_;
  JEWTDialogFieldValidator validator_ = new JEWTDialogFieldValidator();
  JLabel templateURLLabel_ = new JLabel();
  URLTextField templateURLField_ = new URLTextField();
  JButton browseButton_ = new JButton();
}
