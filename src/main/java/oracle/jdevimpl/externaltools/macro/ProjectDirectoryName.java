/*
 * Expands the project.dirname macro to the bare name of the folder holding the context's project
 * file, or null when the context has no project.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
**
**     Add-on macro expander class for the name of the directory 
**     containing the current project.
**
**/
public final class ProjectDirectoryName extends MacroExpander
{
  @Override
  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTDIRECTORYNAME_NAME);
  }

  @Override
  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTDIRECTORYNAME_DESCRIPTION);
  }

  @Override
  public String expand(Context context)
  {
    Project project = ContextUtils.getProject(context);
    if (project != null)
    {
      // The parent is taken first and then its name, so a project file inside a folder named app
      // gives app alone, not its full path.
      return URLFileSystem.getName(URLFileSystem.getParent(project.getURL()));
    }
    return null;
  }

  @Override
  public String getMacro()
  {
    return "project.dirname";
  }

  /**
   * This is not a directory macro, since the value is only a folder name rather than a usable
   * path.
   */
  @Override
  public boolean isDirectoryMacro() { return false; }
}
