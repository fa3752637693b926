package oracle.jdeveloper.model;

import oracle.ide.model.Workspace;

/**
 * The content settings of an application: the package prefix of its projects, kept in the
 * workspace file.
 */
public final class ApplicationContent
{
    private static final String APP_PACKAGE_PREFIX = "appPackagePrefix";

    private final Workspace workspace;

    private ApplicationContent(Workspace workspace)
    {
        this.workspace = workspace;
    }

    public static ApplicationContent getInstance(Workspace workspace)
    {
        return new ApplicationContent(workspace);
    }

    public String getAppPackagePrefix()
    {
        return workspace.getProperty(APP_PACKAGE_PREFIX);
    }

    public void setAppPackagePrefix(String prefix)
    {
        workspace.setProperty(APP_PACKAGE_PREFIX, (prefix != null) ? prefix : "");
    }
}
