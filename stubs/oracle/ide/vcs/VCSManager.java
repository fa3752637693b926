// Stand-in for the host's oracle.ide.vcs.VCSManager: there is no version control, so no file is
// versioned and a read-only file cannot be checked out.
package oracle.ide.vcs;

import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class VCSManager
{
  private static final VCSManager s_manager = new VCSManager();

  public static VCSManager getVCSManager()
  {
    return s_manager;
  }

  public boolean isVersioned(URL url)
  {
    return false;
  }

  /** Completes with false: nothing is checked out. */
  public Future checkOutUsingUI(VCSTask task)
  {
    return CompletableFuture.completedFuture(Boolean.FALSE);
  }
}
