package oracle.jdevimpl.java;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The icons of the Java support: 60 public, 61 protected, 62 private, 63 package-private member,
 * 66 the abstract overlay. The images are blank placeholders.
 */
public final class JavaArb
{
  private static final Map<Integer, ImageIcon> s_icons = new HashMap<Integer, ImageIcon>();

  private JavaArb()
  {
  }

  public static synchronized Icon getIcon(int key)
  {
    ImageIcon icon = s_icons.get(key);
    if (icon == null)
    {
      icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
      s_icons.put(key, icon);
    }
    return icon;
  }
}
