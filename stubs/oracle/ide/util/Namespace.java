// Stand-in for the host IDE's namespace: values by name; a namespace sees its parent's values
// unless it holds its own.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

public class Namespace
{
  private final Namespace parent;
  private final Map<String, Object> values = new HashMap<String, Object>();

  public Namespace()
  {
    this(null);
  }

  public Namespace(Namespace parent)
  {
    this.parent = parent;
  }

  public void put(String name, Object value)
  {
    values.put(name, value);
  }

  public Object find(String name)
  {
    if (values.containsKey(name) || parent == null)
      return values.get(name);
    return parent.find(name);
  }

  public boolean contains(String name)
  {
    return values.containsKey(name) || (parent != null && parent.contains(name));
  }

  public Object get(String name)
  {
    return find(name);
  }
}
