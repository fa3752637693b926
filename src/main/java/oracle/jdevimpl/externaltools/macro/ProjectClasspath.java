/*
 * Expands the project.classpath macro to the string form of the classpath in the project's
 * PathsConfiguration, found from the context's project. The result is null when the context has no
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
**     Add-in macro expander class for the classpath of 
**     the current project.
**
**/
public final class ProjectClasspath extends MacroExpander
{
  @Override
  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTCLASSPATH_NAME);
  }

  @Override
  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTCLASSPATH_DESCRIPTION);
  }

  @Override
  public String expand(Context context)
  {
    Project project = ContextUtils.getProject(context);
    if (project != null)
    {
      // The whole classpath goes out as one string from toString, with no split into entries, so a
      // tool receives it in a single argument.
      return PathsConfiguration.getInstance(project).getClassPath().toString();
    }
    return null;
  }

  @Override
  public String getMacro()
  {
    return "project.classpath";
  }
}
