// Stand-in for the host IDE's list of open workspaces (applications).
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;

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
}
