// Stand-in for the host IDE's record of the nodes being migrated.
package oracle.ide.model;

import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public final class NodeMigrationTracker
{
  private static final NodeMigrationTracker instance = new NodeMigrationTracker();
  private final Set<URL> tracked = new HashSet<URL>();

  public static NodeMigrationTracker getInstance()
  {
    return instance;
  }

  public synchronized void startTracking(URL url)
  {
    tracked.add(url);
  }

  public synchronized void stopTracking(URL url)
  {
    tracked.remove(url);
  }
}
