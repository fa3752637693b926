// Stand-in for the host IDE's set of content roots of a project and the files under them.
package oracle.ide.model;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IntersectedFilters;

public class ContentSet
{
  private final List<URL> roots;

  ContentSet(List<URL> roots)
  {
    this.roots = roots;
  }

  public Iterator nodeIterator(Object filter)
  {
    return nodeIterator(filter, null);
  }

  /** The nodes of every file under the roots, in path order, that the filters include. */
  public Iterator nodeIterator(Object filter, IntersectedFilters filters)
  {
    List<Node> nodes = new ArrayList<Node>();
    for (URL root : roots)
    {
      Path dir = URLFileSystem.toPath(root);
      if (!Files.isDirectory(dir))
        continue;
      try (Stream<Path> files = Files.walk(dir))
      {
        for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator)
        {
          URL url = URLFactory.newFileURL(p.toString());
          if (filters == null || filters.isIncluded(URLFileSystem.getPath(url)))
            nodes.add(NodeFactory.findOrCreate(url));
        }
      }
      catch (IOException e)
      {
        throw new UncheckedIOException(e);
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException(e);
      }
    }
    return nodes.iterator();
  }

  /** The path of a URL relative to the root that holds it ("a/b/" for a directory), or null. */
  public String toRelativePath(URL url)
  {
    for (URL root : roots)
      if (URLFileSystem.isBaseURLFor(root, url))
        return url.toString().substring(root.toString().length());
    return null;
  }
}
