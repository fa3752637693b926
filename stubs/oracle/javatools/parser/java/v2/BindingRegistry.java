// Stand-in for the host's oracle.javatools.parser.java.v2.BindingRegistry: hands out the keys under
// which clients keep their data on source elements.
package oracle.javatools.parser.java.v2;

import java.util.HashMap;
import java.util.Map;

public final class BindingRegistry
{
  private static final Map<String, Integer> keys = new HashMap<String, Integer>();

  private BindingRegistry()
  {
  }

  /** The key of that name, the same for every call; keys start at 1. */
  public static synchronized int register(String name)
  {
    Integer key = keys.get(name);
    if (key == null)
    {
      key = keys.size() + 1;
      keys.put(name, key);
    }
    return key;
  }
}
