// Stand-in for the host IDE's list of recently opened projects.
package oracle.ide.cmd;

import java.net.URL;
import java.util.LinkedList;

/**
 * Keeps a shared project URL list, newest first, each once.
 */
public final class FileOpenHistory
{
  private static final FileOpenHistory instance = new FileOpenHistory();
  private final LinkedList<URL> projects = new LinkedList<URL>();

  public static FileOpenHistory getInstance()
  {
    return instance;
  }

  public synchronized void updateProjectHistory(URL url)
  {
    projects.remove(url);
    projects.addFirst(url);
  }

  public synchronized LinkedList<URL> getProjectHistory()
  {
    return projects;
  }
}
