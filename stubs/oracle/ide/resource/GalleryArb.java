// Stand-in for the host's oracle.ide.resource.GalleryArb: the labels of the New Gallery's items;
// only the keys that the extensions read are here.
package oracle.ide.resource;

import java.util.HashMap;
import java.util.Map;

public final class GalleryArb
{
  private static final Map<Integer, String> s_texts = new HashMap<Integer, String>();

  static
  {
    String[][] texts = {
      { "145", "Applet" }, { "146", "Creates a Java applet." },
      { "149", "Java Application" }, { "150", "Creates a Java class with a main method and, optionally, a frame." },
      { "151", "Dialog" }, { "152", "Creates a dialog class." },
      { "153", "Frame" }, { "154", "Creates a frame class." },
      { "155", "Panel" }, { "156", "Creates a panel class." },
      { "157", "Bean" }, { "158", "Creates a JavaBean." },
      { "159", "BeanInfo" }, { "160", "Creates a BeanInfo class for a JavaBean." },
      { "161", "Customizer" }, { "162", "Creates a customizer for a JavaBean." },
      { "169", "SQLJ File" }, { "170", "Creates a SQLJ file." },
    };
    for (String[] t : texts)
      s_texts.put(Integer.valueOf(t[0]), t[1]);
  }

  private GalleryArb()
  {
  }

  public static String getString(int key)
  {
    return s_texts.get(key);
  }
}
