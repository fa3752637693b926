/*
 * Derives a Java source file's package from where it sits below the project's source roots. The
 * first root that contains the file wins, and the folder path from that root down to the file's
 * folder, with slashes turned into dots, is the package.
 */
package oracle.jdeveloper.model;

import java.net.URL;
import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
 * A Java source file (.java).
 */
public class JavaSourceNode extends DeployableTextNode implements PackagedSource
{
    /**
     * The package of the file in the active project.
     */
    public String getPackage()
    {
        // Reads the project that is active at the time of the call, so the same file can give a
        // different package once another project becomes active.
        return getPackage(Ide.getActiveProject());
    }

    public String getPackage(Project project)
    {
        URL url = getURL();
        // Roots are tried in source-path order, so a file under two nested roots takes its package
        // from whichever root comes first.
        for (Iterator i = PathsConfiguration.getInstance(project).getSourcePath().iterator(); i.hasNext(); )
        {
            URL root = (URL) i.next();
            if (URLFileSystem.isBaseURLFor(root, url))
            {
                String dir = URLFileSystem.toRelativeSpec(URLFileSystem.getParent(url), root);
                if (dir.endsWith("/"))
                {
                    // The trailing slash is dropped first, so a spec of "com/acme/" ends as
                    // "com.acme" rather than "com.acme.".
                    dir = dir.substring(0, dir.length() - 1);
                }
                return dir.replace('/', '.');
            }
        }
        // No source root holds the file, so it gets the same "" as a file lying directly in a
        // root.
        return "";
    }
}
