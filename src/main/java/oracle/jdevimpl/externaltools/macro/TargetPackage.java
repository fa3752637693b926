package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.PackagedSource;

/**
 * The <code>target.package</code> macro.
 *
 * <p>This macro returns the package based on the selected packaged source
 * file.
 */
public final class TargetPackage extends MacroExpander
{
    // Methods from MacroExpander.

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(32);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(33);
    }

    /**
     * Expands the <code>target.package</code> macro.
     * @param context a {@link oracle.ide.Context Context} object.
     * @return The expanded <code>target.package</code> macro string, or
     * <code>null</code> if the context is <code>null</code>, the selected
     * element is not a packaged source or there is no project.
     */
    public String expand(Context context)
    {
        // If there's no context, trying to resolve this macro is fruitless.
        if (context == null)
            return null;

        // Only packaged sources have a package.

        Element e = ContextUtils.getSelectedElement(context);
        // instanceof is false for a null selection too, so the later cast never fails. This uses
        // the same getPackage call that TargetClass puts in front of the simple name, so the two
        // macros agree.
        if (!(e instanceof PackagedSource))
            return null;

        // There should be a project associated with the selected file; if for
        // some reason we're wrong, though, we'll return <code>null</code> to
        // mean "no expansion available."

        if (!(context.getProject() instanceof Project))
            return null;

        // Get the package name from the selected file in its project context.

        return ((PackagedSource)e).getPackage(context.getProject());
    }

    /**
     * Returns the name of this macro.
     *
     * @return The name of this macro.
     */
    public String getMacro()
    {
        return "target.package";
    }
}
