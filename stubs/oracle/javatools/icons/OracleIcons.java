// Stand-in for the host's icon library: the images are not available, every icon is a blank
// placeholder of 16 by 16 pixels.
package oracle.javatools.icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class OracleIcons
{
  private OracleIcons()
  {
  }

  public static java.awt.Image toImage(Icon icon)
  {
    return (icon instanceof ImageIcon) ? ((ImageIcon) icon).getImage() : null;
  }

  public static Icon getIcon(String name)
  {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), name);
  }
}
