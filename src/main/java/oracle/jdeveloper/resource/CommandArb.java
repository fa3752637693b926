/*
 * An array resource bundle read by index. getContents supplies the default texts, and the static
 * helpers read through a bundle that BundleLoader loads under this class's name. The texts at 37,
 * 43 and 45 to 48 take a {0} argument, which format fills in. Index 50 holds a file name rather
 * than a sentence and is meant for getIcon.
 */
package oracle.jdeveloper.resource;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Texts of the commands, by index. Only the entries that this code base reads are filled: those
 * of the application and project template dialogs.
 */
public final class CommandArb extends ArrayResourceBundle
{
    /**
     * This is built when the class initializes, and getString, format and getIcon all read through
     * it rather than from contents directly.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle) BundleLoader.getBundle(CommandArb.class.getName(), CommandArb.class.getClassLoader());

    /**
     * There are 51 slots so that 50 is the last index. Slots 0 to 25 are left null.
     */
    private static final Object[] contents = new Object[51];
    static
    {
        contents[26] = "Manage Application Templates";
        contents[27] = "Create Application Template";
        contents[28] = "Create Project Template";
        contents[29] = "<unnamed>";
        contents[30] = "&New...";
        contents[31] = "&Delete";
        contents[32] = "Application templates found in this location. Select a template to edit it.";
        contents[33] = "An application template and the projects it creates.";
        contents[34] = "Application Template &Name:";
        contents[35] = "&Description:";
        contents[36] = "A template name is required.";
        contents[37] = "An application template named {0} already exists.";
        contents[38] = "Project Template &Name:";
        contents[39] = "&Prompt for the project name";
        contents[40] = "Project &Name:";
        contents[41] = "Default &Package:";
        contents[42] = "A project template name is required.";
        contents[43] = "A project template named {0} already exists.";
        contents[44] = "A project name is required.";
        contents[45] = "A project named {0} already exists in this template.";
        contents[46] = "{0} is not a valid project name.";
        contents[47] = "The package {0} is already used by another project of this template.";
        contents[48] = "{0} is not a valid package name.";
        contents[49] = "Manage Application &Templates...";
        contents[50] = "apptemplate.png";
    }

    protected Object[] getContents()
    {
        return contents;
    }

    public static String getString(int index)
    {
        // With the default texts, getString(28) gives "Create Project Template".
        return resources.getStringImpl(index);
    }

    public static String format(int index, Object param)
    {
        // With the default texts, format(37, name) gives entry 37 with its {0} replaced by name.
        return resources.formatImpl(index, param);
    }

    public static Icon getIcon(int index)
    {
        // Only entry 50 of the default texts names an image.
        return resources.getIconImpl(index);
    }
}
