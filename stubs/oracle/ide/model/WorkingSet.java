// Stand-in for the host IDE's working set: some projects of a workspace, each limited to some of
// its files.
package oracle.ide.model;

import java.net.URL;
import java.util.List;
import java.util.Map;

import oracle.ide.net.URLFileSystem;
import oracle.ide.util.PatternFilters;
import oracle.javatools.data.HashStructure;

public class WorkingSet
{
  private final List<Project> projects;
  private final Map<URL, List<URL>> files;

  WorkingSet(List<Project> projects, Map<URL, List<URL>> files)
  {
    this.projects = projects;
    this.files = files;
  }

  public boolean isExcluded(Project project)
  {
    return !projects.contains(project);
  }

  /** Includes exactly the project's files of the set. */
  public PatternFilters getPatternFilters(Project project)
  {
    PatternFilters filters = PatternFilters.getInstance(HashStructure.newInstance());
    List<URL> urls = files.get(project.getURL());
    if (urls != null)
      for (URL url : urls)
        filters.addInclude(URLFileSystem.getPath(url));
    return filters;
  }
}
