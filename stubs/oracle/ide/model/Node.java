// Stand-in for the host IDE's node: a document identified by a URL, read from and written to disk.
package oracle.ide.model;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import oracle.ide.net.URLFileSystem;

public class Node implements Element, Locatable
{
  private URL url;
  private boolean dirty;

  public Node()
  {
  }

  public Node(URL url)
  {
    this.url = url;
  }

  public URL getURL()
  {
    return url;
  }

  public void setURL(URL url)
  {
    this.url = url;
  }

  public Object getData()
  {
    return this;
  }

  public String getShortLabel()
  {
    return URLFileSystem.getFileName(url);
  }

  public String toString()
  {
    return getShortLabel();
  }

  public InputStream getInputStream() throws IOException
  {
    return url.openStream();
  }

  public void open() throws Exception
  {
  }

  /** True when the node's file exists and cannot be written. */
  public boolean isReadOnly()
  {
    java.io.File file = (url != null && "file".equals(url.getProtocol())) ? new java.io.File(url.getPath()) : null;
    if (file == null || !file.exists())
      return false;
    try
    {
      // the permission bits, which also hold for a user (such as root) who may write anyway
      return !java.nio.file.Files.getPosixFilePermissions(file.toPath())
        .contains(java.nio.file.attribute.PosixFilePermission.OWNER_WRITE);
    }
    catch (UnsupportedOperationException | IOException e)
    {
      return !file.canWrite();
    }
  }

  public boolean isDirty()
  {
    return dirty;
  }

  public void markDirty(boolean dirty)
  {
    this.dirty = dirty;
  }

  /** Node usage cycles let the host unload nodes a thread no longer uses; nodes stay loaded here. */
  public static void beginThreadNodeUsageCycle()
  {
  }

  public static void endThreadNodeUsageCycle()
  {
  }

  public void endThreadNodeUsage(Node node)
  {
  }

  /** Writes the node to its file; the base node holds nothing to write. */
  public void save() throws IOException
  {
    markDirty(false);
  }
}
