// Stand-in for the host IDE's list of open workspaces (applications), and the folder new
// applications go to.
package oracle.ide.model;

import java.util.List;
import java.util.ArrayList;
import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.net.URLFactory;

public class Workspaces implements Element
{
  private final List<Reference> children = new ArrayList<Reference>();

  public Workspaces(Workspace... workspaces)
  {
    for (Workspace w : workspaces)
      if (w != null)
        children.add(new Reference(w));
  }

  public List<Reference> getListOfChildren()
  {
    return children;
  }

  public Object getData()
  {
    return this;
  }

  public URL getWorkDirectory()
  {
    return URLFactory.newDirURL(Ide.getWorkDirectory());
  }
}
