package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;

/**
 * 
 * @deprecated 
 */
@Deprecated
abstract class DefinitionPanel extends JPanel
{
    /**
     * Return the dialog title.
     * @return  The String to use for the dialog title
     */
    abstract String getTitle();

    /**
     * Return the component to use for the initial focus in the
     * definition panel.
     * @return  The Component to set the initial focus to
     */
    abstract Component getDefaultFocusComponent();

    /**
     * Get the help id key to register this panel for context sensitive
     * help.
     * @return  The String to use for the help id for this panel
     */
    abstract String getHelpID();

    /**
     * Add a text component to the field validator.
     * @param text  The JTextComponent to validate is non-empty
     */
    final void requireTextComponent(JTextComponent text)
    {
        // Components may be required before showDialog is called. The OK button state is only
        // applied once the validator is attached to a dialog.
        _validator.requireTextComponent(text);
    }
    
    /**
     * Remove a text component from the field validator.
     * @param text  The JTextComponent to stop validating is non-empty
     */
    final void unrequireTextComponent(JTextComponent text)
    {
        _validator.unrequireTextComponent(text);
    }

    /**
     * Show the definition panel inside the dialog.
     * This class must implement getTitle(), getDefaultFocusComponent()
     * and getHelpID() to make the showDialog method work.
     * 
     * @param parent The Component to use as the parent for the
     *               JEWTDialog
     * @return       true if the user selects the OK button, 
     *               else false if the Cancel button is selected
     */
    boolean showDialog(Component parent)
    {
        // A new dialog is built on every call. The validator is attached before the dialog runs,
        // so the OK button already reflects the required fields when it opens.
        _dlg = OnePageWizardDialogFactory.createJEWTDialog(parent, this,
                                                           getDefaultFocusComponent(),
                                                           getTitle(),
                                                           7);
        _validator.attach(_dlg);
        HelpSystem.getHelpSystem().registerTopic(this, getHelpID());
        boolean ret = WizardLauncher.runDialog(_dlg);
        // The dialog reference is dropped once runDialog has returned the user's choice.
        _dlg = null;
        return ret;
    }

    private JEWTDialog                _dlg;
    private JEWTDialogFieldValidator  _validator     = new JEWTDialogFieldValidator();
}
