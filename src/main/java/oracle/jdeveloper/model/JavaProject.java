package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;

/**
 * The Java settings of a project: its output directory ("outputdir" in the project file,
 * "classes" by default).
 */
public final class JavaProject
{
    private final Project project;

    private JavaProject(Project project)
    {
        this.project = project;
    }

    public static JavaProject getInstance(Project project)
    {
        return new JavaProject(project);
    }

    public URL getOutputDirectory()
    {
        return PathsConfiguration.resolve(project, project.getProperty("outputdir", "classes"), true);
    }
}
