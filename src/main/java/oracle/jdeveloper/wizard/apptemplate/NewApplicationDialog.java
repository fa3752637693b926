/*
 * Static helpers that run the new-application-from-template wizard and adjust file-name
 * extensions; the private constructor prevents instances.
 */
package oracle.jdeveloper.wizard.apptemplate;

import oracle.ide.Context;
import oracle.jdeveloper.template.ApplicationTemplate;
import oracle.jdeveloper.template.wizard.NewApplicationFromTemplateWizard;

public class NewApplicationDialog {
    private NewApplicationDialog() {
    }

    public static int showDialog(Context context) throws Exception {
        // Runs the wizard with no preselected template.
        return showDialog( context, null );
    }

    /**
     * Runs the new application wizard.
     * @return 0 if the wizard completed, 1 otherwise
     */
    public static int showDialog(Context context, ApplicationTemplate template) throws Exception {
        NewApplicationFromTemplateWizard wizard = new NewApplicationFromTemplateWizard();
        boolean result = wizard.runWizard( context, template );
        return result ? 0 : 1;
    }

    /**
     * Cuts at the last dot: "app.jws" becomes "app", "a.b.jpr" becomes "a.b", and "name" (no dot)
     * is returned as is.
     */
    public static final String removeSuffix(String fileName) {
        int lastDot = fileName.lastIndexOf('.');
        return lastDot != (-1)
               ? fileName.substring(0, lastDot)
               : fileName;
    }

    /**
     * fileExt must include its dot. For example, ensureSuffix("Proj.txt", ".jpr") gives
     * "Proj.jpr", and "Proj.jpr" stays "Proj.jpr".
     */
    public static final String ensureSuffix(String fileName, String fileExt) {
        return removeSuffix(fileName) + fileExt;
    }
}
