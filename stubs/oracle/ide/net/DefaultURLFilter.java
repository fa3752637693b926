// Stand-in for the host IDE's URL filter that accepts files by extension, and directories.
package oracle.ide.net;

import java.net.URL;

public class DefaultURLFilter implements URLFilter
{
  private final String description;
  private final String[] extensions;

  public DefaultURLFilter(String description, String extension)
  {
    this(description, new String[] { extension });
  }

  @java.beans.ConstructorProperties({ "description", "extensions" })
  public DefaultURLFilter(String description, String[] extensions)
  {
    this.description = description;
    this.extensions = extensions;
  }

  public boolean accept(URL url)
  {
    if (url.toString().endsWith("/"))
      return true;
    String suffix = URLFileSystem.getSuffix(url);
    for (String ext : extensions)
      if (ext.equalsIgnoreCase(suffix))
        return true;
    return false;
  }

  public String getDescription()
  {
    return description;
  }

  public String[] getExtensions()
  {
    return extensions;
  }

  public String toString()
  {
    return description + " " + String.join(" ", extensions);
  }
}
