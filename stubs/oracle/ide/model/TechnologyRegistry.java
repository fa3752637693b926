// Stand-in for the host IDE's registry of technologies, which extension manifests declare.
package oracle.ide.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TechnologyRegistry
{
  private static final TechnologyRegistry instance = new TechnologyRegistry();
  private final Map<String, TechId> techIds = new LinkedHashMap<String, TechId>();

  public static TechnologyRegistry getInstance()
  {
    return instance;
  }

  public synchronized void registerTechnology(String key)
  {
    if (!techIds.containsKey(key))
      techIds.put(key, new TechId(key, true));
  }

  /** The technology of a key, or null when no extension declares it. */
  public synchronized TechId getTechId(String key)
  {
    return techIds.get(key);
  }

  public synchronized TechId[] getAllTechIds()
  {
    return techIds.values().toArray(new TechId[0]);
  }

  public Iterable<TechId> getDependenciesFor(TechId techId)
  {
    return Collections.emptyList();
  }
}
