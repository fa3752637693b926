package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;

/**
 * The <code>workspace.path</code> macro.
 *
 * <p>This macro returns the path to the workspace.
 */
public final class WorkspacePath extends MacroExpander
{
    // Methods from MacroExpander.

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(40);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(41);
    }

    /**
     * The <code>expand</code> method for {@link WorkspacePath WorkspacePath}.
     *
     * @param context a {@link oracle.ide.Context Context} object.
     * @return The workspace path, or <code>null</code> if no workspace is
     * associated with the context.
     */
    public String expand(Context context)
    {
        Workspace workspace = context.getWorkspace();
        if (workspace != null)
        {
            // Unlike workspace.dir, this is the path of the workspace file itself, e.g.
            // ".../w/app.jws", converted to platform form.
            return URLFileSystem.getPlatformPathName(workspace.getURL());
        }
        return null;
    }

    /**
     * The actual name of this macro, as referenced in menus, etc.
     *
     * @return "<code>workspace.path</code>", the name of this macro.
     */
    public String getMacro()
    {
        return "workspace.path";
    }
}
