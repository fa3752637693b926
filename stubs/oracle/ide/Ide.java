// Stand-in for the host IDE's main class: command ids, the active workspace and project, the main
// window and the work directory.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import oracle.ide.config.Settings;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public final class Ide
{
  private static final Map<String, Integer> cmdIds = new HashMap<String, Integer>();
  private static int nextCmdId = 1000;
  private static Workspace activeWorkspace;
  private static Project activeProject;
  private static JFrame mainWindow;
  private static final oracle.ide.controls.StatusBar statusBar = new oracle.ide.controls.StatusBar();
  private static final oracle.ide.controller.MenuManager menubar = new oracle.ide.controller.MenuManager();
  private static final IdeArgs ideArgs = new IdeArgs();
  private static final Settings settings = new Settings();

  private Ide()
  {
  }

  /** Named commands get ids from 1000 on; lower ids are the host's fixed commands. */
  public static synchronized int findOrCreateCmdID(String name)
  {
    Integer id = cmdIds.get(name);
    if (id == null)
    {
      id = nextCmdId++;
      cmdIds.put(name, id);
    }
    return id;
  }

  public static Workspace getActiveWorkspace()
  {
    return activeWorkspace;
  }

  public static void setActiveWorkspace(Workspace workspace)
  {
    activeWorkspace = workspace;
  }

  public static Project getActiveProject()
  {
    return activeProject;
  }

  public static void setActiveProject(Project project)
  {
    activeProject = project;
  }

  /** A frame that is never shown; dialogs use it as their owner. */
  public static synchronized IdeMainWindow getMainWindow()
  {
    if (mainWindow == null && ideArgs.getCreateUI())
      mainWindow = new IdeMainWindow();
    return (IdeMainWindow) mainWindow;
  }

  /** The open workspaces: here the active one. */
  public static oracle.ide.model.Workspaces getWorkspaces()
  {
    return new oracle.ide.model.Workspaces(activeWorkspace);
  }

  public static oracle.ide.controls.StatusBar getStatusBar()
  {
    return statusBar;
  }

  public static oracle.ide.controller.MenuManager getMenubar()
  {
    return menubar;
  }

  /** The IDE's start-up properties: here the Java system properties. */
  public static String getProperty(String name)
  {
    return System.getProperty(name);
  }

  public static boolean isQuitting()
  {
    return false;
  }

  public static String getWorkDirectory()
  {
    return System.getProperty("ide.work.dir", System.getProperty("user.dir"));
  }

  public static IdeArgs getIdeArgs()
  {
    return ideArgs;
  }

  public static Settings getSettings()
  {
    return settings;
  }
}
