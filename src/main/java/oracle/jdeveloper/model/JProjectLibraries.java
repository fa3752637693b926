package oracle.jdeveloper.model;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.library.JDKNode;

/**
 * The libraries of a project ("libraries" in the project file: jars or class folders) and its JDK
 * ("jdk", the JDK's home folder; the running JDK when the project names none).
 */
public final class JProjectLibraries
{
    private final Project project;

    private JProjectLibraries(Project project)
    {
        this.project = project;
    }

    public static JProjectLibraries getInstance(Project project)
    {
        return new JProjectLibraries(project);
    }

    public URLPath getClassPath()
    {
        URLPath path = new URLPath();
        for (String entry : project.getProperty("libraries", "").split(";"))
        {
            entry = entry.trim();
            if (entry.length() > 0)
                path.add(PathsConfiguration.resolve(project, entry, entry.endsWith("/")));
        }
        return path;
    }

    /** Adds a library by name to the project's libraries, unless it is there already. */
    public void addLibrary(String name)
    {
        String libraries = project.getProperty("libraries", "");
        for (String entry : libraries.split(";"))
            if (entry.trim().equals(name))
                return;
        project.setProperty("libraries", libraries.isEmpty() ? name : libraries + ";" + name);
    }

    /** The version of the project's JDK ("jdk.version" in the project file, else the running JDK's). */
    public oracle.ide.util.VersionNumber getJdkVersionNumber()
    {
        return new oracle.ide.util.VersionNumber(project.getProperty("jdk.version", System.getProperty("java.specification.version")));
    }

    public JDKNode getJDK()
    {
        JDKNode jdk = new JDKNode();
        String home = project.getProperty("jdk", System.getProperty("java.home"));
        jdk.setURL(URLFactory.newDirURL(home));
        return jdk;
    }
}
