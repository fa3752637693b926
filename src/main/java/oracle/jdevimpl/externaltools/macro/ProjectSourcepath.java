/*
 * Expands the project.sourcepath macro to the string form of the source path in the project's
 * PathsConfiguration, looked up from the context's project. It gives null when there is no
 * project.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.PathsConfiguration;

/**
**
**     Add-in macro expander class for the sourcepath for 
**     the current project.
**
**/
public final class ProjectSourcepath extends MacroExpander
{
  @Override
  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTSOURCEPATH_NAME);
  }

  @Override
  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTSOURCEPATH_DESCRIPTION);
  }

  @Override
  public String expand(Context context)
  {
    Project project = ContextUtils.getProject(context);
    if (project != null)
    {
      // This string keeps all of its entries, while project.first.sourcepath cuts the same string
      // at the first path separator.
      return PathsConfiguration.getInstance(project).getSourcePath().toString();
    }
    return null;
  }

  @Override
  public String getMacro()
  {
    return "project.sourcepath";
  }
}
