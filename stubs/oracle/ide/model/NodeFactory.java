// Stand-in for the host IDE's node factory: one node per URL, of the class its recognizer names.
package oracle.ide.model;

import java.net.URL;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Caches one node per URL in creation order; reflection failures become InstantiationException,
 * and getCachedNodes returns the map's live view.
 */
public final class NodeFactory
{
  private static final Map<URL, Node> nodes = new LinkedHashMap<URL, Node>();

  private NodeFactory()
  {
  }

  public static synchronized Node findOrCreate(URL url)
    throws IllegalAccessException, InstantiationException
  {
    Node node = nodes.get(url);
    if (node == null)
    {
      try
      {
        node = (Node) Recognizer.recognize(url).getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new InstantiationException(e.toString());
      }
      node.setURL(url);
      nodes.put(url, node);
    }
    return node;
  }

  public static synchronized Node find(URL url)
  {
    return nodes.get(url);
  }

  public static synchronized Collection<Node> getCachedNodes()
  {
    return nodes.values();
  }
}
