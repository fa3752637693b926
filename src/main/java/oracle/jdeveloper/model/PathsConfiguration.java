/*
 * Turns a project's path settings into lists of URLs. Each setting is a ';'-separated string:
 * toPath trims the entries, drops empty ones and passes the rest to resolve, which places them
 * relative to the folder of the project file. The class path is built differently: the output
 * directory comes first, then the library entries that JProjectLibraries resolves. An instance
 * holds only the project, so each call reads the project's current settings.
 */
package oracle.jdeveloper.model;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;

/**
 * The source, class and doc paths of a project, from the entries of its project file
 * ("sourcepath", "libraries" and "docpath", relative to the project's folder, ';' between entries).
 */
public final class PathsConfiguration
{
    private final Project project;

    private PathsConfiguration(Project project)
    {
        this.project = project;
    }

    public static PathsConfiguration getInstance(Project project)
    {
        return new PathsConfiguration(project);
    }

    public URLPath getSourcePath()
    {
        // With no "sourcepath" setting, the only root is the "src" folder next to the project
        // file.
        return toPath(project, project.getProperty("sourcepath", "src"), true);
    }

    /**
     * The output directory followed by the project's libraries.
     */
    public URLPath getClassPath()
    {
        URLPath path = new URLPath();
        path.add(JavaProject.getInstance(project).getOutputDirectory());
        for (Iterator i = JProjectLibraries.getInstance(project).getClassPath().iterator(); i.hasNext(); )
            path.add((URL) i.next());
        return path;
    }

    public URLPath getDocPath()
    {
        // With no "docpath" setting, the "" default splits into a single empty entry, which toPath
        // skips, so the path is empty.
        return toPath(project, project.getProperty("docpath", ""), true);
    }

    static URLPath toPath(Project project, String entries, boolean directories)
    {
        URLPath path = new URLPath();
        for (String entry : entries.split(";"))
        {
            entry = entry.trim();
            if (entry.length() > 0)
                path.add(resolve(project, entry, directories));
        }
        return path;
    }

    static URL resolve(Project project, String entry, boolean directory)
    {
        // For example, a project file .../app/p.jpr and the entry "src" as a directory give
        // .../app/src/. An entry that already ends in '/' gets no second slash, and a
        // non-directory entry is used as written.
        return URLFactory.newURL(URLFileSystem.getParent(project.getURL()),
            directory && !entry.endsWith("/") ? entry + "/" : entry);
    }
}
