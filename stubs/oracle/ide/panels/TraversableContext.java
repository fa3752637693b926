// Stand-in for the host IDE's context of a dialog page: a view of the dialog's namespace.
package oracle.ide.panels;

import oracle.ide.util.Namespace;

public class TraversableContext extends Namespace
{
  private final Namespace namespace;
  private final int direction;

  public TraversableContext(Namespace namespace, int direction)
  {
    this.namespace = namespace;
    this.direction = direction;
  }

  public Object get(String name)
  {
    return namespace.get(name);
  }

  public void put(String name, Object value)
  {
    namespace.put(name, value);
  }
}
