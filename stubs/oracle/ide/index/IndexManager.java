// Stand-in for the host's oracle.ide.index.IndexManager: the index of each project.
package oracle.ide.index;

import oracle.ide.model.Project;

public final class IndexManager
{
  private static final IndexManager INSTANCE = new IndexManager();

  private IndexManager()
  {
  }

  public static IndexManager getIndexManager()
  {
    return INSTANCE;
  }

  public Index getIndex(Project project)
  {
    return new Index(project);
  }
}
