// Stand-in for the host's oracle.ide.vcs.VCSTask: a version-control operation on some files.
package oracle.ide.vcs;

import java.net.URL;

public abstract class VCSTask
{
  private final URL[] _urls;

  public VCSTask(URL[] urls)
  {
    _urls = urls;
  }

  public URL[] getURLs()
  {
    return _urls;
  }
}
