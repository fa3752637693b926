// Stand-in for the host IDE's working sets of a workspace, kept while the IDE runs.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WorkingSets
{
  private static final Map<Workspace, WorkingSets> instances = new HashMap<Workspace, WorkingSets>();
  private final Map<String, WorkingSet> sets = new LinkedHashMap<String, WorkingSet>();
  private String current;

  public static synchronized WorkingSets getInstance(Workspace workspace)
  {
    WorkingSets ws = instances.get(workspace);
    if (ws == null)
    {
      ws = new WorkingSets();
      instances.put(workspace, ws);
    }
    return ws;
  }

  public WorkingSet getWorkingSet(String name)
  {
    return sets.get(name);
  }

  public List getWorkingSetNames()
  {
    return new ArrayList<String>(sets.keySet());
  }

  public String getCurrentWorkingSetName()
  {
    return current;
  }

  public static WorkingSet getOrCreateWorkingSet(Workspace workspace, String name, List<Project> projects,
                                                 Map<URL, List<URL>> files)
  {
    WorkingSets ws = getInstance(workspace);
    WorkingSet set = ws.sets.get(name);
    if (set == null)
    {
      set = new WorkingSet(projects, files);
      ws.sets.put(name, set);
    }
    return set;
  }
}
