package oracle.jdeveloper.wizard.apptemplate;

import java.awt.Component;

import oracle.ide.Ide;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.resource.CommandArb;

/**
 * 
 * @deprecated 
 */
@Deprecated
final class EditTemplatesDialog
{
    /**
     * This class cannot be instantiated; use the static showDialog methods.
     */
    private EditTemplatesDialog()
    {
    }
    
    /**
     * Show the Edit Templates Dialog with the Ide main window as
     * the dialog parent.
     * @return  true if the dialog was dismissed with the OK button
     */
    public static final boolean showDialog()
    {
        return showDialog(Ide.getMainWindow());
    }
    
    /**
     * Show the Edit Templates Dialog, set its parent to the Component
     * passed in.
     * @param parent  The Component to use to set the dialogs parent
     * @return        true if the dialog was dismissed with the OK button
     */
    public static final boolean showDialog(Component parent)
    {
        // A new panel and Namespace are built on every call, so no state carries over between
        // openings of the dialog.
        EditTemplatesPanel panel = new EditTemplatesPanel();
        TDialogLauncher launcher =
            new TDialogLauncher(parent, CommandArb.getString(26), panel,
                new Namespace());
        return launcher.showDialog();
    }
}
