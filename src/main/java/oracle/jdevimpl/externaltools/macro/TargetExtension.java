package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.net.URLFileSystem;

/**
 * The <code>target.ext</code> macro.
 *
 * <p>This macro returns the extension of the target file: <code>.class</code>
 * for <code>.java</code> and <code>.jsp</code> files, otherwise the suffix
 * of the selected file.
 */
public final class TargetExtension extends MacroExpander
{
    // Methods from MacroExpander.

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(26);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(27);
    }

    /**
     * The <code>expand</code> method.
     *
     * @param context a {@link oracle.ide.Context Context} object.
     * @return The expanded extension string, or <code>null</code> if there is
     * no selected file.
     */
    public String expand(Context context)
    {
        // Java and JSP sources compile to classes.

        URL u = ContextUtils.getURL(context);
        // No selected file gives null rather than an empty extension.
        if (u != null)
        {
            String suffix = URLFileSystem.getSuffix(u);
            // Both ".java" and ".jsp" become ".class"; every other suffix is returned exactly as
            // getSuffix gave it, with its dot.
            if (".java".equals(suffix) || ".jsp".equals(suffix))
                suffix = ".class";
            return suffix;
        }
        return null;
    }

    /**
     * The name of this macro, as referenced in menus, etc.
     *
     * @return <code>"target.ext"</code>, the name of this macro.
     */
    public String getMacro()
    {
        return "target.ext";
    }
}
