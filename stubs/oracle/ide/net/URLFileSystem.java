// Stand-in for the host IDE's URL file system, over file: URLs on disk. Directory URLs end in '/';
// suffixes keep their dot (".java").
package oracle.ide.net;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class URLFileSystem
{
  private URLFileSystem()
  {
  }

  public static Path toPath(URL url)
  {
    try
    {
      return Paths.get(url.toURI());
    }
    catch (URISyntaxException e)
    {
      // a URL that is no valid URI, such as one with a raw space, names its file as is
      return Paths.get(url.getPath());
    }
  }

  public static String getPath(URL url)
  {
    return url.getPath();
  }

  public static String getFileName(URL url)
  {
    String path = url.getPath();
    if (path.endsWith("/"))
      path = path.substring(0, path.length() - 1);
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public static String getName(URL url)
  {
    String name = getFileName(url);
    int dot = name.lastIndexOf('.');
    return (dot > 0) ? name.substring(0, dot) : name;
  }

  public static String getSuffix(URL url)
  {
    String name = getFileName(url);
    int dot = name.lastIndexOf('.');
    return (dot >= 0) ? name.substring(dot) : "";
  }

  public static URL getParent(URL url)
  {
    if (url == null)
      return null;
    Path parent = toPath(url).getParent();
    return (parent == null) ? null : URLFactory.newDirURL(parent.toString());
  }

  public static String getPlatformPathName(URL url)
  {
    return (url == null) ? null : toPath(url).toString();
  }

  public static boolean isDirectory(URL url)
  {
    return Files.isDirectory(toPath(url));
  }

  public static boolean exists(URL url)
  {
    return Files.exists(toPath(url));
  }

  public static void copy(URL from, URL to) throws IOException
  {
    try (java.io.InputStream in = from.openStream())
    {
      Files.copy(in, toPath(to), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
  }

  public static boolean isBaseURLFor(URL base, URL url)
  {
    String b = base.toString();
    if (!b.endsWith("/"))
      b += "/";
    return url.toString().startsWith(b);
  }

  /** The spec of url relative to the directory base, e.g. "a/b/Foo.java". */
  public static String toRelativeSpec(URL url, URL base)
  {
    return toPath(base).relativize(toPath(url)).toString().replace('\\', '/');
  }

  /** Resolves ".", ".." and links of a file that exists; other URLs are only normalized. */
  public static URL canonicalize(URL url)
  {
    if (url == null)
      return null;
    Path path = toPath(url);
    try
    {
      path = Files.exists(path) ? path.toRealPath() : path.toAbsolutePath().normalize();
    }
    catch (IOException e)
    {
      path = path.toAbsolutePath().normalize();
    }
    return Files.isDirectory(path) ? URLFactory.newDirURL(path.toString())
                                   : URLFactory.newFileURL(path.toString());
  }

  public static boolean equals(URL a, URL b)
  {
    return (a == null || b == null) ? a == b : canonicalize(a).equals(canonicalize(b));
  }

  public static boolean canRead(URL url)
  {
    return isFile(url) && Files.isReadable(toPath(url));
  }

  public static boolean canWrite(URL url)
  {
    return isFile(url) && Files.exists(toPath(url)) && Files.isWritable(toPath(url));
  }

  /** An existing file that can be written, or a new one in a folder that exists or can be made. */
  public static boolean canCreate(URL url)
  {
    if (!isFile(url))
      return false;
    Path path = toPath(url);
    if (Files.exists(path))
      return Files.isWritable(path);
    for (Path p = path.getParent(); p != null; p = p.getParent())
      if (Files.exists(p))
        return Files.isDirectory(p) && Files.isWritable(p);
    return false;
  }

  private static boolean isFile(URL url)
  {
    return url != null && "file".equals(url.getProtocol());
  }

  /** A URL that names a file on the local disk. */
  public static boolean isValid(URL url)
  {
    try
    {
      return url != null && toPath(url) != null;
    }
    catch (RuntimeException e)
    {
      return false;
    }
  }

  /** True when something is on disk at the URL. */
  public static boolean isBound(URL url)
  {
    return url != null && exists(url);
  }

  public static boolean isDirectoryPath(URL url)
  {
    return url != null && url.getPath().endsWith("/");
  }
}
