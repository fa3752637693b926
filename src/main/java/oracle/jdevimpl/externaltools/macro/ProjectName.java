/*
 * Expands the project.name macro to the file name of the context's project URL via
 * URLFileSystem.getFileName, or to null when there is no project.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
**
**     Add-on macro expander class for the file name of 
**     the current project.
**
**/
public final class ProjectName extends MacroExpander
{
  @Override
  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTNAME_NAME);
  }

  @Override
  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTNAME_DESCRIPTION);
  }

  @Override
  public String expand(Context context)
  {
    Project project = ContextUtils.getProject(context);
    if (project != null)
    {
      // This uses getFileName, while project.basename applies getName to the same project URL.
      return URLFileSystem.getFileName(project.getURL());
    }
    return null;
  }

  @Override
  public String getMacro()
  {
    return "project.name";
  }
}
