/*
 * Expands the project.path macro to the full platform path name of the context's project file,
 * taken straight from the project URL, or to null when the context has no project.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
**
**     Add-in macro expander class for the path for the current project.
**
**/
public final class ProjectPath extends MacroExpander
{
  @Override
  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTPATH_NAME);
  }

  @Override
  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTPATH_DESCRIPTION);
  }

  @Override
  public String expand(Context context)
  {
    Project project = ContextUtils.getProject(context);
    if (project != null)
    {
      // No parent is taken here, unlike project.dir, so the path ends with the project file
      // itself.
      return URLFileSystem.getPlatformPathName(project.getURL());
    }
    return null;
  }

  @Override
  public String getMacro()
  {
    return "project.path";
  }
}
