// Stand-in for the javax.ide (JSR-198) javax.ide.net.URIPath: an ordered list of URIs.
package javax.ide.net;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class URIPath
{
  private final List<URI> entries = new ArrayList<URI>();

  public void add(URI uri)
  {
    if (uri != null && !entries.contains(uri))
      entries.add(uri);
  }

  public URI[] getEntries()
  {
    return entries.toArray(new URI[0]);
  }
}
