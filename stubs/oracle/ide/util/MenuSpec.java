// Stand-in for the host IDE's menu item description: label, mnemonic and icon.
package oracle.ide.util;

import javax.swing.Icon;

public class MenuSpec
{
  private final String label;

  public MenuSpec(String label, Integer mnemonic, Icon icon)
  {
    this.label = label;
  }

  public String getLabel()
  {
    return label;
  }
}
