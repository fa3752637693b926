/*
 * Expands the project.first.sourcepath macro to the first entry of the project's source path. The
 * entry is cut from the path's string form at the first platform path separator, and the result is
 * null when the context has no project.
 */
package oracle.jdevimpl.externaltools.macro;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.PathsConfiguration;

/**
**
**     Add-in macro expander class for the first sourcepath entry 
** for the current project. This is the location where 
** new Java files are created by default.
**
**/
public final class ProjectFirstSourcepathEntry extends MacroExpander
{
  @Override
  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTFIRSTSOURCEPATHENTRY_NAME);
  }

  @Override
  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROJECTFIRSTSOURCEPATHENTRY_DESCRIPTION);
  }

  @Override
  public String expand(Context context)
  {
    Project project = ContextUtils.getProject(context);
    if (project != null)
    {
      PathsConfiguration pathConfig = PathsConfiguration.getInstance(project);
      String sourcePath = pathConfig.getSourcePath().toString();
      // The separator is read from the running JVM: a colon on Unix-like systems and a semicolon
      // on Windows.
      String pathSep = System.getProperty("path.separator");
      int pathSepIndex = sourcePath.indexOf(pathSep);
      // With no separator the path has a single entry, so the whole string is returned. With a
      // colon separator, src:gen is cut at index 3, which gives src.
      if (pathSepIndex == -1)
      {
        return sourcePath;
      }
      return sourcePath.substring(0, pathSepIndex);
    }
    return null;
  }

  @Override
  public String getMacro()
  {
    return "project.first.sourcepath";
  }

  @Override
  public boolean isDirectoryMacro() { return true; }
}
