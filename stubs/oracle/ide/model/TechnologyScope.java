// Stand-in for the host IDE's technology scope: the technology keys a project uses, in order.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TechnologyScope
{
  private final Set<String> keys = new LinkedHashSet<String>();

  public TechnologyScope()
  {
  }

  public TechnologyScope(TechnologyScope other)
  {
    if (other != null)
      keys.addAll(other.keys);
  }

  public void add(TechId techId)
  {
    if (techId != null)
      keys.add(techId.getKey());
  }

  public String[] getTechnologyKeys()
  {
    return keys.toArray(new String[0]);
  }

  public void setTechnologyKeys(String[] technologyKeys)
  {
    keys.clear();
    keys.addAll(Arrays.asList(technologyKeys));
  }

  /** The technologies of the keys that the registry knows. */
  public TechId[] toArray()
  {
    List<TechId> ids = new ArrayList<TechId>();
    for (String key : keys)
      if (TechnologyRegistry.getInstance().getTechId(key) != null)
        ids.add(TechnologyRegistry.getInstance().getTechId(key));
    return ids.toArray(new TechId[0]);
  }

  public void copyTo(TechnologyScope target)
  {
    target.keys.clear();
    target.keys.addAll(keys);
  }

  public boolean isEmpty()
  {
    return keys.isEmpty();
  }

  public boolean equals(Object o)
  {
    return o instanceof TechnologyScope && ((TechnologyScope) o).keys.equals(keys);
  }

  public int hashCode()
  {
    return keys.hashCode();
  }

  public String toString()
  {
    return String.join(";", keys);
  }
}
