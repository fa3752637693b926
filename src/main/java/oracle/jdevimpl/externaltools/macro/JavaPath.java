/*
 * Expands the java.path macro to the JDK home of the context's project: the parent of that JDK's
 * bin directory, as a platform path name, or null when the context has no project.
 */
package oracle.jdevimpl.externaltools.macro;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.externaltools.ContextUtils;
import oracle.ide.externaltools.macro.MacroExpander;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.JProjectLibraries;

/**
**
**     Add-in macro expander for the JDK path for the current project.
**
**/
public final class JavaPath extends MacroExpander
{
  @Override
  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.JAVAPATH_NAME);
  }

  @Override
  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.JAVAPATH_DESCRIPTION);
  }

  @Override
  public String expand(Context context)
  {
    Project project = ContextUtils.getProject(context);
    if (project != null)
    {
      URL sdkBin = 
        JProjectLibraries.getInstance(project).getJDK().getSDKBinDir();
      // One level up from the SDK bin directory is the JDK root, so a bin folder inside a jdk
      // folder gives the jdk folder.
      URL jdkPath = URLFileSystem.getParent(sdkBin);
      return URLFileSystem.getPlatformPathName(jdkPath);
    }
    return null;
  }

  @Override
  public String getMacro()
  {
    return "java.path";
  }

  /**
   * This is a directory macro because the value names a folder.
   */
  @Override
  public boolean isDirectoryMacro() { return true; }
}
