package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.net.URLFileSystem;

/**
 * The <code>target.name</code> macro.
 *
 * <p>This macro returns the name of a file generated with the selected
 * file. Note that the file may not exist since it may not have been
 * compiled; the "target file" simply represents the expected output of the
 * source file after it is built.
 */
public final class TargetName extends MacroExpander
{
    // Methods from MacroExpander.

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(30);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(31);
    }

    /**
     * The <code>expand</code> method.
     *
     * @param context a {@link oracle.ide.Context Context} object.
     * @return The expanded name of the target file, or <code>null</code> if
     * there is no selected file.
     */
    public String expand(Context context)
    {
        // A .java file maps to its .class file; other files keep their name.

        URL u = ContextUtils.getURL(context);
        if (u != null)
        {
            String basicName = URLFileSystem.getFileName(u);
            // Only names ending in ".java" are renamed; every other name, including a ".jsp" name,
            // comes back unchanged.
            if (basicName.endsWith(".java"))
            {
                // endsWith guarantees a dot is found, and only the last extension is replaced,
                // e.g. "Foo.java" becomes "Foo.class".
                int dotPos = basicName.lastIndexOf('.');
                return basicName.substring(0, dotPos) + ".class";
            }
            return basicName;
        }
        return null;
    }

    /**
     * Returns the name of this macro.
     *
     * @return The name of this macro.
     */
    public String getMacro()
    {
        return "target.name";
    }
}
