package oracle.jdeveloper.cmd;

import java.io.IOException;
import java.net.URL;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;

/**
 * Creates empty projects.
 */
public class NewEmptyProjectCommand
{
  /**
   * The key of a project's default package in its properties.
   */
  public static final String DEFAULT_PACKAGE = "defaultpackage";

  private NewEmptyProjectCommand()
  {
  }

  /**
   * Writes a new, empty project file at projectURL, for the workspace, with the default package
   * when one is given. The caller adds the project to the workspace.
   */
  public static Project createProjectInWorkspace(URL projectURL, Workspace workspace,
                                                 String defaultPackage) throws Exception
  {
    if (URLFileSystem.exists(projectURL))
      throw new IOException(URLFileSystem.getPlatformPathName(projectURL) + " exists");
    Project project = (Project) NodeFactory.findOrCreate(projectURL);
    if (defaultPackage != null && defaultPackage.length() > 0)
      project.setProperty(DEFAULT_PACKAGE, defaultPackage);
    project.markDirty(true);
    project.save();
    return project;
  }
}
