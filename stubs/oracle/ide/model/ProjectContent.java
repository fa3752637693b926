// Stand-in for the host IDE's content of a project: the files under its source path ("sourcepath"
// in the .jpr, "src" when absent) and under its HTML root ("htmlroot", when given).
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public class ProjectContent
{
  private final Project project;

  private ProjectContent(Project project)
  {
    this.project = project;
  }

  public static ProjectContent getInstance(Project project)
  {
    return new ProjectContent(project);
  }

  public ContentSet getAllContents()
  {
    List<URL> roots = new ArrayList<URL>();
    String entries = project.getProperty("sourcepath", "src") + ";" + project.getProperty("htmlroot", "");
    for (String entry : entries.split(";"))
      if (entry.trim().length() > 0)
        roots.add(URLFactory.newURL(URLFileSystem.getParent(project.getURL()),
                                    entry.trim().endsWith("/") ? entry.trim() : entry.trim() + "/"));
    return new ContentSet(roots);
  }
}
