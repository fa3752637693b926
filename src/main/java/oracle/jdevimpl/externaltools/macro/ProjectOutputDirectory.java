/*
 * Expands the project.outputdirectory macro to the output directory set in the project's
 * JavaProject settings, turned into a platform path name. It gives null when the context holds no
 * project.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.JavaProject;

/**
**
**     Add-in macro expander class for the output directory of 
**     the current project.
**
**/
public final class ProjectOutputDirectory extends MacroExpander
{
  @Override
  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTOUTPUTDIRECTORY_NAME);
  }

  @Override
  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTOUTPUTDIRECTORY_DESCRIPTION);
  }

  @Override
  public String expand(Context context)
  {
    Project project = ContextUtils.getProject(context);
    if (project != null)
    {
      // The output directory is converted with getPlatformPathName before it is handed to a tool
      // as a path.
      return URLFileSystem.getPlatformPathName(
                        JavaProject.getInstance(project).getOutputDirectory());
    }
    return null;
  }

  @Override
  public String getMacro()
  {
    return "project.outputdirectory";
  }

  /**
   * This is a directory macro because the value is a folder.
   */
  @Override
  public boolean isDirectoryMacro() { return true; }
}
