/*
 * Expands the project.docpath macro to the string form of the doc path in the project's
 * PathsConfiguration, looked up from the context's project. It gives null when the context has no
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
**     Add-in macro expander class for the docpath of 
**     the current project.
**
**/
public final class ProjectDocpath extends MacroExpander
{
  @Override
  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTDOCPATH_NAME);
  }

  @Override
  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTDOCPATH_DESCRIPTION);
  }

  @Override
  public String expand(Context context)
  {
    Project project = ContextUtils.getProject(context);
    if (project != null)
    {
      // The doc path is passed on whole through toString and is not split into its entries.
      return PathsConfiguration.getInstance(project).getDocPath().toString();
    }
    return null;
  }

  @Override
  public String getMacro()
  {
    return "project.docpath";
  }
}
