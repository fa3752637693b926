// Stand-in for the host's oracle.ide.index.Index: the files of a project's source path (the .jpr's
// sourcepath), queried by file extension.
package oracle.ide.index;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public final class Index
{
  private final Project _project;

  Index(Project project)
  {
    _project = project;
  }

  public void lock() throws InterruptedException, LockFailedException
  {
  }

  public void unlock()
  {
  }

  public void release()
  {
  }

  /** The URLs of the source path's files that match the criteria ("file.extension"). */
  public URL[] blockingQuery(QueryCriteria criteria) throws InterruptedException, QueryFailedException
  {
    String extension = (String) criteria.get("file.extension");
    List<URL> urls = new ArrayList<URL>();
    Path dir = URLFileSystem.toPath(_project.getURL()).getParent();
    for (String entry : _project.getProperty("sourcepath", "src").split(";"))
    {
      Path root = dir.resolve(entry.trim());
      if (!Files.isDirectory(root))
        continue;
      try (Stream<Path> files = Files.walk(root))
      {
        files.filter(p -> Files.isRegularFile(p) && (extension == null || p.toString().endsWith(extension)))
          .sorted().forEach(p -> urls.add(URLFactory.newFileURL(p.toString())));
      }
      catch (IOException e)
      {
        throw new QueryFailedException(e.getMessage());
      }
    }
    return urls.toArray(new URL[0]);
  }
}
