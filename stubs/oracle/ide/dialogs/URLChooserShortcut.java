// Stand-in for the host IDE's shortcut that a file chooser offers beside its list.
package oracle.ide.dialogs;

import java.net.URL;

import javax.swing.Icon;

public class URLChooserShortcut
{
  private final Icon icon;
  private final String label;
  private final URL url;

  public URLChooserShortcut(Icon icon, String label, URL url)
  {
    this.icon = icon;
    this.label = label;
    this.url = url;
  }

  public Icon getIcon()
  {
    return icon;
  }

  public String getLabel()
  {
    return label;
  }

  public URL getURL()
  {
    return url;
  }

  public String toString()
  {
    return label + " -> " + url;
  }
}
