// Stand-in for the host IDE's main class: command ids, the active workspace and project, the main
// window and the work directory.
package oracle.ide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import oracle.ide.config.DTCache;
import oracle.ide.config.Settings;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;

public final class Ide
{
  private static final Map<String, Integer> cmdIds = new HashMap<String, Integer>();
  private static int nextCmdId = 1000;
  private static Workspace activeWorkspace;
  private static Project activeProject;
  private static IdeMainWindow mainWindow;
  private static final oracle.ide.controls.StatusBar statusBar = new oracle.ide.controls.StatusBar();
  private static final oracle.ide.config.DTCache dtCache = new oracle.ide.config.DTCache();
  private static final oracle.ide.controller.Menubar menubar = new oracle.ide.controller.Menubar();
  private static final oracle.ide.keyboard.KeyStrokeContextRegistry keyStrokeContextRegistry =
    new oracle.ide.keyboard.KeyStrokeContextRegistry();
  private static final WaitCursor waitCursor = new WaitCursor();
  private static final IdeArgs ideArgs = new IdeArgs();
  private static final Settings settings = new Settings();
  private static final List<IdeAdapter> listeners = new ArrayList<IdeAdapter>();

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
    return mainWindow;
  }

  /** The project of nodes outside every project: here the active project. */
  public static Project getDefaultProject()
  {
    return activeProject;
  }

  public static String getWorkDirectory()
  {
    return System.getProperty("ide.work.dir", System.getProperty("user.dir"));
  }

  public static String getProductHomeDirectory()
  {
    return System.getProperty("ide.home", System.getProperty("user.dir"));
  }

  public static IdeArgs getIdeArgs()
  {
    return ideArgs;
  }

  public static Settings getSettings()
  {
    return settings;
  }

  public static synchronized void addIdeListener(IdeAdapter listener)
  {
    listeners.add(listener);
  }

  public static synchronized void removeIdeListener(IdeAdapter listener)
  {
    listeners.remove(listener);
  }

  /** Tells the listeners, in the order they were added, that every addin is initialized. */
  public static void fireAddinsLoaded()
  {
    List<IdeAdapter> copy;
    synchronized (Ide.class)
    {
      copy = new ArrayList<IdeAdapter>(listeners);
    }
    for (IdeAdapter l : copy)
      l.addinsLoaded(new IdeEvent(Ide.class));
  }

  /** Remembered dialog choices. */
  public static oracle.ide.config.DTCache getDTCache()
  {
    return dtCache;
  }

  public static oracle.ide.controller.Menubar getMenubar()
  {
    return menubar;
  }

  public static oracle.ide.keyboard.KeyStrokeContextRegistry getKeyStrokeContextRegistry()
  {
    return keyStrokeContextRegistry;
  }

  public static WaitCursor getWaitCursor()
  {
    return waitCursor;
  }

  /** The open workspaces: here the active one. */
  public static Workspaces getWorkspaces()
  {
    return new Workspaces(activeWorkspace);
  }

  public static oracle.ide.controls.StatusBar getStatusBar()
  {
    return statusBar;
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

}
