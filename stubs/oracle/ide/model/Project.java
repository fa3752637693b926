// Stand-in for the host IDE's project. The .jpr file is a properties file of this stand-in's own:
// version, sourcepath, outputdir, libraries, docpath, htmlroot and jdk, paths relative to the
// project's folder, path lists separated by ';'.
package oracle.ide.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

public class Project extends Node implements PropertyStorage, DataContainer, Subject
{
  private Properties properties;
  private HashStructure hash;

  private synchronized Properties properties()
  {
    if (properties == null)
    {
      properties = new Properties();
      Path file = URLFileSystem.toPath(getURL());
      if (Files.exists(file))
      {
        try (InputStream in = Files.newInputStream(file))
        {
          properties.load(in);
        }
        catch (IOException e)
        {
          throw new UncheckedIOException(e);
        }
      }
    }
    return properties;
  }

  public String getProperty(String key, String defaultValue)
  {
    return properties().getProperty(key, defaultValue);
  }

  public void setProperty(String key, String value)
  {
    properties().setProperty(key, value);
    if (hash != null)
      hash.putString(key, value);
    markDirty(true);
  }

  /** The project's properties as a hash structure; its string values are saved as .jpr lines. */
  public synchronized HashStructure getProperties()
  {
    if (hash == null)
    {
      hash = HashStructure.newInstance();
      for (String key : properties().stringPropertyNames())
        hash.putString(key, properties().getProperty(key));
      hash.markClean();
    }
    return hash;
  }

  public boolean isDirty()
  {
    return super.isDirty() || (hash != null && hash.isDirty());
  }

  public static String getDefaultName()
  {
    return "Project";
  }

  public void ensureOpen()
  {
    properties();
  }

  /** Runs the changes to the project as one. */
  public void applyBatchChanges(Runnable changes)
  {
    changes.run();
  }

  /**
   * Adds the node to a content set of the project (e.g. "oracle.ide.model.ResourcePaths/
   * resourcesContentSet"): its path, relative to the project's folder, joins the "resources" list.
   */
  public void add(Node node, String contentSetKey)
  {
    String path = URLFileSystem.toPath(getURL()).getParent().relativize(URLFileSystem.toPath(node.getURL()))
      .toString().replace(java.io.File.separatorChar, '/');
    String list = getProperty("resources", "");
    for (String entry : list.split(";"))
      if (entry.equals(path))
        return;
    setProperty("resources", list.isEmpty() ? path : list + ";" + path);
  }

  public String getShortLabel()
  {
    return URLFileSystem.getName(getURL());
  }

  public void open() throws Exception
  {
    properties();
  }

  public void save() throws IOException
  {
    if (isDirty())
    {
      if (hash != null)
        for (String key : hash.keySet())
          if (hash.getString(key) != null && hash.getHashStructure(key) == null && hash.getListStructure(key) == null)
            properties().setProperty(key, hash.getString(key));
      Files.createDirectories(URLFileSystem.toPath(getURL()).getParent());
      try (OutputStream out = Files.newOutputStream(URLFileSystem.toPath(getURL())))
      {
        properties().store(out, null);
      }
      if (hash != null)
        hash.markClean();
    }
    super.save();
  }
}
