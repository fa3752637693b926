/*
 * Expands the project.basename macro to the name of the context's project file, as
 * URLFileSystem.getName gives it. It returns null when the context holds no project, and both
 * labels come from ExternalToolsArb resource strings.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
**
**     Add-on macro expander class for the base name of 
**     the current project.
**
**/
public final class ProjectBaseName extends MacroExpander
{
  @Override
  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTBASENAME_NAME);
  }

  @Override
  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTBASENAME_DESCRIPTION);
  }

  @Override
  public String expand(Context context)
  {
    Project project = ContextUtils.getProject(context);
    if (project != null)
    {
      // This uses getName, while project.name applies getFileName to the same project URL.
      return URLFileSystem.getName(project.getURL());
    }
    return null;
  }

  @Override
  public String getMacro()
  {
    return "project.basename";
  }
}
