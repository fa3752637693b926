// Stand-in for the host IDE's list of open workspaces: the folder new applications go to.
package oracle.ide.model;

import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.net.URLFactory;

public class Workspaces
{
  public URL getWorkDirectory()
  {
    return URLFactory.newDirURL(Ide.getWorkDirectory());
  }
}
