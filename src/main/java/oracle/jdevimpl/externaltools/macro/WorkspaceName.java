package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;

/**
 * The <code>workspace.name</code> macro.
 * @see oracle.ide.externaltools.macro.MacroExpander
 */
public final class WorkspaceName extends MacroExpander
{
    // Methods from MacroExpander.

    /**
     * The <code>getShortLabel</code> method.
     * @return The short label for this macro.
     */
    public String getShortLabel()
    {
        return ExternalToolsArb.getString(38);
    }

    /**
     * The <code>getLongLabel</code> method.
     * @return The long label for this macro.
     */
    public String getLongLabel()
    {
        return ExternalToolsArb.getString(39);
    }

    /**
     * The <code>expand</code> method.
     *
     * @param context a {@link oracle.ide.Context Context} object.
     * @return The expanded name of the workspace file or <code>null</code> if
     * no workspace is associated with the current context.
     */
    public String expand(Context context)
    {
        Workspace workspace = context.getWorkspace();
        if (workspace != null)
        {
            // This is just the file name with its extension, e.g. "app.jws", with no directory and
            // no platform path conversion.
            return URLFileSystem.getFileName(workspace.getURL());
        }
        // Without a workspace the result is null.
        return null;
    }

    /**
     * Returns the name of this macro, as referenced by menus, etc.
     *
     * @return The name of this macro.
     */
    public String getMacro()
    {
        return "workspace.name";
    }
}
