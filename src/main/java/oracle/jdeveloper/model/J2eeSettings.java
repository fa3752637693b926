package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;

/**
 * The web settings of a project: its HTML root ("htmlroot" in the project file, "public_html" by
 * default).
 */
public final class J2eeSettings
{
    private final Project project;

    private J2eeSettings(Project project)
    {
        this.project = project;
    }

    public static J2eeSettings getInstance(Project project)
    {
        return new J2eeSettings(project);
    }

    public URL getHtmlRootDirectory()
    {
        return PathsConfiguration.resolve(project, project.getProperty("htmlroot", "public_html"), true);
    }
}
