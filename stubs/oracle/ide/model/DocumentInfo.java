// Stand-in for the host IDE's description and icon of a node type.
package oracle.ide.model;

import javax.swing.Icon;

public class DocumentInfo
{
  private final String description;
  private final Icon icon;

  public DocumentInfo(String description)
  {
    this(description, null);
  }

  public DocumentInfo(String description, Icon icon)
  {
    this.description = description;
    this.icon = icon;
  }

  public String getDescription()
  {
    return description;
  }

  public Icon getIcon()
  {
    return icon;
  }
}
