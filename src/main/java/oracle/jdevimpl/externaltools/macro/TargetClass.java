package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.PackagedSource;

/**
 * The <code>target.class</code> macro.
 *
 * <p>This macro returns the fully-qualified class name based on the selected
 * packaged source file.
 */
public final class TargetClass extends MacroExpander
{
    // Methods from MacroExpander.

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(24);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(25);
    }

    /**
     * Expands the <code>target.class</code> macro.
     * @param context a {@link oracle.ide.Context Context} object.
     * @return The expanded <code>target.class</code> macro string, or
     * <code>null</code> if the context is <code>null</code>, the selected
     * element is not a packaged source or there is no project.
     */
    public String expand(Context context)
    {
        // If there's no context, trying to resolve this macro is fruitless.
        if (context == null)
            return null;

        // Only packaged sources have a class name.

        Element e = ContextUtils.getSelectedElement(context);
        // instanceof is also false for a null selection, so the cast to PackagedSource below never
        // fails once this check passes.
        if (!(e instanceof PackagedSource))
            return null;

        // There should be a project associated with the selected file; if for
        // some reason we're wrong, though, we'll return <code>null</code> to
        // mean "no expansion available."

        if (!(context.getProject() instanceof Project))
            return null;

        // Get the package name from the selected file in its project context.

        StringBuffer full = new StringBuffer(((PackagedSource)e).getPackage(
                                   context.getProject()));

        // The dot joins the package to the simple name, e.g. package "a.b" and file "Foo.java"
        // give "a.b.Foo"; a class in the default package gets no dot.
        if (full.length() > 0)
            full.append('.');

        // Get the "simple" classname, leaving off the file extension.

        String filename = URLFileSystem.getFileName(((Locatable)e).getURL());
        // lastIndexOf removes only the final extension, so "Foo.java" yields "Foo".
        int extPos = filename.lastIndexOf('.');
        full.append(filename.substring(0, extPos));

        // Return the result.

        return full.toString();
    }

    /**
     * Returns the name of this macro.
     *
     * @return The name of this macro.
     */
    public String getMacro()
    {
        return "target.class";
    }
}
