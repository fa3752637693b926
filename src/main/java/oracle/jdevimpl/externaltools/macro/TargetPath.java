package oracle.jdevimpl.externaltools.macro;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The <code>target.path</code> macro.
 *
 * <p>This macro returns the path to a file generated with the selected
 * file. Note that the file may not exist since it may not have been
 * compiled; the "target file" simply represents the expected output of the
 * source file after it is built.
 */
public final class TargetPath extends MacroExpander
{
    // Methods from MacroExpander.

    public String getShortLabel()
    {
        return ExternalToolsArb.getString(34);
    }

    public String getLongLabel()
    {
        return ExternalToolsArb.getString(35);
    }

    /**
     * The <code>expand</code> method for {@link TargetPath TargetPath}.
     *
     * @param context a {@link oracle.ide.Context Context} object.
     * @return The expanded target path, or <code>null</code> if there is no
     * project or selected file, or the file is not under the project source
     * path.
     */
    public String expand(Context context)
    {
        // Without a project and a selected file there is nothing to resolve.
        Project project = ContextUtils.getProject(context);
        URL url = ContextUtils.getURL(context);
        if (project == null || url == null)
            return null;

        // The entries of the project source path are the roots that the relative output path is
        // measured from.
        URLPath sourcePath = PathsConfiguration.getInstance(project).getSourcePath();

        // Find the matching entry in the project source path.
        URL sourcePathEntry = null;
        // The first matching entry wins and the loop stops, so with nested source roots the order
        // of the source path decides the result.
        for (Iterator i = sourcePath.iterator(); i.hasNext(); )
        {
            URL thisEntry = (URL)i.next();
            if (URLFileSystem.isBaseURLFor(thisEntry, url))
            {
                sourcePathEntry = thisEntry;
                break;
            }
        }

        // The file is not under the source path; nothing to expand.
        if (sourcePathEntry == null)
          return null;

        // Get the relative path from the source path entry.
        String relativePath = URLFileSystem.toRelativeSpec(
                               url, sourcePathEntry);

        // Prepend the relative path with the project's output path, and
        // get the relative URL.

        URL outputDir = JavaProject.getInstance(project).getOutputDirectory();
        // Example: entry "src/" and file "src/a/b/Foo.java" give relative "a/b/Foo.java"; with
        // output "classes/" this resolves to "classes/a/b/Foo.java".
        URL destinationUrl = URLFactory.newURL(outputDir, relativePath);
        String outputPath = URLFileSystem.getPlatformPathName(destinationUrl);
        // Only a .java result is renamed; other files, such as "a/b/x.properties", keep their own
        // name under the output directory.
        if (outputPath.endsWith(".java"))
        {
            // endsWith guarantees the dot exists; keeping it through lastDot + 1 turns
            // ".../Foo.java" into ".../Foo.class".
            int lastDot = outputPath.lastIndexOf(".");
            outputPath = outputPath.substring(0, lastDot + 1) + "class";
        }

        return outputPath;
    }

    /**
     * The actual name of this macro, as referenced in menus, etc.
     *
     * @return "<code>target.path</code>", the name of this macro.
     */
    public String getMacro()
    {
        return "target.path";
    }
}
