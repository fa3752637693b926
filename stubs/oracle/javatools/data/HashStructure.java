// Stand-in for the host's map of settings data.
package oracle.javatools.data;

import java.util.HashMap;

public class HashStructure extends HashMap<String, Object>
{
  public static HashStructure newInstance()
  {
    return new HashStructure();
  }

  public void putListStructure(String key, ListStructure list)
  {
    put(key, list);
  }

  /** The list under a key, created and stored when missing. */
  public ListStructure getOrCreateListStructure(String key)
  {
    Object list = get(key);
    if (!(list instanceof ListStructure))
    {
      list = ListStructure.newInstance();
      put(key, list);
    }
    return (ListStructure) list;
  }
}
