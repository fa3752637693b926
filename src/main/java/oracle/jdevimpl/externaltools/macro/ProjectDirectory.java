/*
 * Expands the project.dir macro to the folder that holds the context's project file. That is the
 * parent of the project URL, turned into a platform path name, or null when there is no project.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
**
**     Add-in macro expander class for the directory containing 
**     the current project.
**
**/
public final class ProjectDirectory extends MacroExpander
{
  @Override
  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTDIRECTORY_NAME);
  }

  @Override
  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTDIRECTORY_DESCRIPTION);
  }

  @Override
  public String expand(Context context)
  {
    Project project = ContextUtils.getProject(context);
    if (project != null)
    {
      // Taking the parent drops the project file itself, so a project file inside a folder named
      // app gives the path of app.
      return URLFileSystem.getPlatformPathName(
                                 URLFileSystem.getParent(project.getURL()));
    }
    return null;
  }

  @Override
  public String getMacro()
  {
    return "project.dir";
  }

  @Override
  public boolean isDirectoryMacro() { return true; }
}
