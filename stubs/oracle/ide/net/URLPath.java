// Stand-in for the host IDE's ordered list of URLs (source path, class path, ...).
package oracle.ide.net;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class URLPath
{
  private final List<URL> entries = new ArrayList<URL>();

  public URLPath()
  {
  }

  public URLPath(URLPath other)
  {
    entries.addAll(other.entries);
  }

  public void add(URL url)
  {
    if (!entries.contains(url))
      entries.add(url);
  }

  public Iterator iterator()
  {
    return entries.iterator();
  }

  public URL[] getEntries()
  {
    return entries.toArray(new URL[0]);
  }

  /** The platform paths of the entries, separated by the platform's path separator. */
  public String toString()
  {
    StringBuilder s = new StringBuilder();
    for (URL url : entries)
      s.append(s.length() > 0 ? File.pathSeparator : "").append(URLFileSystem.getPlatformPathName(url));
    return s.toString();
  }

  /** The paths of a platform path list, separated by the platform's path separator. */
  public static URLPath newURLPathFromString(String paths)
  {
    URLPath path = new URLPath();
    for (String entry : paths.split(java.util.regex.Pattern.quote(File.pathSeparator)))
      if (entry.trim().length() > 0)
        path.add(URLFactory.newFileURL(entry.trim()));
    return path;
  }
}
