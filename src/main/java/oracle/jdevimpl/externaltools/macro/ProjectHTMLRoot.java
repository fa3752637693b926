/*
 * Expands the project.html.root macro to the HTML root directory recorded in the project's
 * J2eeSettings, as a platform path name. It yields null when the context has no project.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

/**
**
**     Add-in macro expander class for the HTMLRoot of 
**     the current project.
**
**/
public final class ProjectHTMLRoot extends MacroExpander
{
  @Override
  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTHTMLROOT_NAME);
  }

  @Override
  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTHTMLROOT_DESCRIPTION);
  }

  @Override
  public String expand(Context context)
  {
    Project project = ContextUtils.getProject(context);
    if (project != null)
    {
      // The HTML root comes from the project's J2EE settings, not from its paths configuration,
      // and it is handed on as a platform path name.
      return URLFileSystem.getPlatformPathName(
        J2eeSettings.getInstance(project).getHtmlRootDirectory());
    }
    return null;
  }

  @Override
  public String getMacro()
  {
    return "project.html.root";
  }

  /**
   * This is a directory macro because the value names a folder.
   */
  @Override
  public boolean isDirectoryMacro() { return true; }
}
