package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;

/**
 * The <code>workspace.dir</code> macro.
 *
 * <p>This macro returns the directory of the workspace in the context.
 */
public final class WorkspaceDirectory extends MacroExpander
{
    // Methods from MacroExpander.

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(36);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(37);
    }

    /**
     * The <code>expand</code> method for {@link WorkspaceDirectory WorkspaceDirectory}.
     *
     * @param context a {@link oracle.ide.Context Context} object.
     * @return The workspace directory name, or <code>null</code> if no
     * workspace is associated with the context.
     */
    public String expand(Context context)
    {
        Workspace workspace = context.getWorkspace();
        if (workspace != null)
        {
            URL u = workspace.getURL();
            // The workspace URL names the workspace file, so its parent is the directory, e.g.
            // ".../w/app.jws" gives ".../w" in platform form.
            return URLFileSystem.getPlatformPathName(URLFileSystem.getParent(u));
        }
        // Without a workspace the result is null, not an empty string.
        return null;
    }

    /**
     * The actual name of this macro as referenced in menus, etc.
     *
     * @return "<code>workspace.dir</code>", the name of this macro.
     */
    public String getMacro()
    {
        return "workspace.dir";
    }

    /**
     * Specifies whether or not this macro expands to a directory name.
     *
     * @return <code>true</code> because {@link WorkspaceDirectory WorkspaceDirectory}
     * always expands to a directory name.
     *
     * @see oracle.ide.externaltools.macro.MacroExpander#isDirectoryMacro
     */
    public boolean isDirectoryMacro()
    {
        return true;
    }
}
