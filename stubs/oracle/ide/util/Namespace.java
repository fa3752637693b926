// Stand-in for the host IDE's namespace: named data shared by the pages of a dialog.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

public class Namespace
{
  private final Map<String, Object> data = new HashMap<String, Object>();

  public Object get(String name)
  {
    return data.get(name);
  }

  public void put(String name, Object value)
  {
    data.put(name, value);
  }
}
