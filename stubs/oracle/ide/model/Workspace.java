// Stand-in for the host IDE's workspace (application). The .jws file is a properties file of this
// stand-in's own: "projects", the project files relative to the workspace's folder, separated by ';'.
package oracle.ide.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public class Workspace extends Node implements DataContainer, Subject
{
  private List<Project> projects;
  private final Properties properties = new Properties();
  private Project activeProject;

  public synchronized Collection<Project> projects()
  {
    if (projects == null)
    {
      projects = new ArrayList<Project>();
      Path file = URLFileSystem.toPath(getURL());
      if (Files.exists(file))
      {
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(file))
        {
          p.load(in);
          properties.putAll(p);
          properties.remove("projects");
          for (String entry : p.getProperty("projects", "").split(";"))
            if (entry.trim().length() > 0)
              projects.add((Project) NodeFactory.findOrCreate(
                  URLFactory.newURL(URLFileSystem.getParent(getURL()), entry.trim())));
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
    }
    return projects;
  }

  public void add(Project project)
  {
    projects().add(project);
    markDirty(true);
  }

  public void add(List<Project> newProjects, boolean notify)
  {
    for (Project p : newProjects)
      add(p);
  }

  /** A line of the .jws file other than "projects". */
  public String getProperty(String key)
  {
    projects();
    return properties.getProperty(key);
  }

  public void setProperty(String key, String value)
  {
    projects();
    properties.setProperty(key, value);
    markDirty(true);
  }

  public Project getActiveProject()
  {
    return activeProject;
  }

  public void setActiveProject(Project project)
  {
    activeProject = project;
  }

  public Iterator getChildren()
  {
    return new ArrayList<Project>(projects()).iterator();
  }

  public String getShortLabel()
  {
    return URLFileSystem.getName(getURL());
  }

  public void save() throws IOException
  {
    if (isDirty())
    {
      StringBuilder list = new StringBuilder();
      for (Project p : projects())
        list.append(list.length() > 0 ? ";" : "")
            .append(URLFileSystem.toRelativeSpec(p.getURL(), URLFileSystem.getParent(getURL())));
      Properties props = new Properties();
      props.putAll(properties);
      props.setProperty("projects", list.toString());
      try (OutputStream out = Files.newOutputStream(URLFileSystem.toPath(getURL())))
      {
        props.store(out, null);
      }
    }
    super.save();
  }
}
