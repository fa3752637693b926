// Stand-in for the host IDE's technology settings of a project: the technology keys, separated by
// ';', under DATA_KEY in its properties (in a .jpr file, the "technologyScope" line).
package oracle.ide.model;

import oracle.javatools.data.PropertyStorage;

public class TechnologyScopeConfiguration
{
  public static final String DATA_KEY = "technologyScope";

  private final PropertyStorage storage;

  private TechnologyScopeConfiguration(PropertyStorage storage)
  {
    this.storage = storage;
  }

  public static TechnologyScopeConfiguration getInstance(PropertyStorage storage)
  {
    return new TechnologyScopeConfiguration(storage);
  }

  public TechnologyScope getTechnologyScope()
  {
    TechnologyScope scope = new TechnologyScope();
    String keys = storage.getProperties().getString(DATA_KEY);
    if (keys != null && !keys.isEmpty())
      scope.setTechnologyKeys(keys.split(";"));
    return scope;
  }

  public void setTechnologyScope(TechnologyScope scope)
  {
    storage.getProperties().putString(DATA_KEY, String.join(";", scope.getTechnologyKeys()));
  }
}
