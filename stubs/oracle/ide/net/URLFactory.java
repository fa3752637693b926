// Stand-in for the host IDE's URL factory for file: URLs.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class URLFactory
{
  private URLFactory()
  {
  }

  public static URL newFileURL(String path)
  {
    try
    {
      return new File(path).getAbsoluteFile().toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  public static URL newDirURL(String path)
  {
    URL url = newFileURL(path);
    return url.toString().endsWith("/") ? url : newURL(url.toString() + "/");
  }

  /** The URL of an entry inside an archive file ("" for its root). */
  public static URL newJarURL(File archive, String entry)
  {
    return newURL("jar:" + newFileURL(archive.getPath()) + "!/" + entry);
  }

  /** A URL spec, or a platform path when the text is not a URL. */
  public static URL newURL(String spec)
  {
    try
    {
      return new URL(spec);
    }
    catch (MalformedURLException e)
    {
      return newFileURL(spec);
    }
  }

  /** Resolves a relative spec against a directory URL. */
  public static URL newURL(URL directory, String relativeSpec)
  {
    try
    {
      String dir = directory.toString();
      return new URL(new URL(dir.endsWith("/") ? dir : dir + "/"), relativeSpec);
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  /** The URL of the entry (or the root when entry is null) inside the archive at archiveURL. */
  public static URL newJarURL(URL archiveURL, String entry)
  {
    return newURL("jar:" + archiveURL + "!/" + (entry == null ? "" : entry));
  }

  /** The directory URL of a folder in a directory. */
  public static URL newDirURL(URL directory, String name)
  {
    URL url = newURL(directory, name);
    return url.toString().endsWith("/") ? url : newURL(url.toString() + "/");
  }

  /** The URL in directory of the generator's first name that is not on disk. */
  public static URL newUniqueURL(URL directory, DefaultNameGenerator generator)
  {
    URL url;
    do
      url = newURL(directory, generator.nextName());
    while (URLFileSystem.exists(url));
    return url;
  }
}
