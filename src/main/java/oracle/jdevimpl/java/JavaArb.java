package oracle.jdevimpl.java;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The icons of the Java support: 60 public, 61 protected, 62 private, 63 package-private member,
 * 64 the static, 65 the final and 66 the abstract overlay; 24, 92-94, 105 and 106 the quick
 * outline's tool buttons. The images are blank placeholders. The strings are the quick outline's
 * tool button labels.
 */
public final class JavaArb
{
  private static final Map<Integer, ImageIcon> s_icons = new HashMap<Integer, ImageIcon>();

  private JavaArb()
  {
  }

  private static final Map<Integer, String> s_strings = new HashMap<Integer, String>();

  static
  {
    s_strings.put(87, "Sort by Name");
    s_strings.put(88, "Sort by Kind");
    s_strings.put(89, "Sort by Access");
    s_strings.put(96, "Show Methods");
    s_strings.put(97, "Show Fields");
    s_strings.put(98, "Show Static Members");
    s_strings.put(99, "Show Non-Public Members");
    s_strings.put(101, "Show Inherited Members");
  }

  public static String getString(int key)
  {
    return s_strings.get(key);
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
