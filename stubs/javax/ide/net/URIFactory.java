// Stand-in for the javax.ide (JSR-198) javax.ide.net.URIFactory: makes file and jar URIs.
package javax.ide.net;

import java.io.File;
import java.net.URI;

public final class URIFactory
{
  private URIFactory()
  {
  }

  /** The URI of the entry (or the root when entry is null) inside the archive file. */
  public static URI newJarURI(File archive, String entry)
  {
    String e = (entry == null) ? "" : entry.startsWith("/") ? entry.substring(1) : entry;
    return URI.create("jar:" + archive.toURI() + "!/" + e);
  }

  public static boolean isJarURI(URI uri)
  {
    return uri != null && "jar".equals(uri.getScheme());
  }
}
