// Stand-in for the host's oracle.ide.util.ResourceUtils: sets a label's or button's text from a
// resource string, where "&" marks the mnemonic.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public final class ResourceUtils
{
  private ResourceUtils()
  {
  }

  public static void resLabel(JLabel label, Component labelFor, String text)
  {
    int i = text.indexOf('&');
    label.setText(strip(text));
    if (i >= 0 && i + 1 < text.length())
      label.setDisplayedMnemonic(text.charAt(i + 1));
    label.setLabelFor(labelFor);
  }

  public static void resButton(AbstractButton button, String text)
  {
    int i = text.indexOf('&');
    button.setText(strip(text));
    if (i >= 0 && i + 1 < text.length())
      button.setMnemonic(Character.toUpperCase(text.charAt(i + 1)));
  }

  private static String strip(String text)
  {
    int i = text.indexOf('&');
    return (i < 0) ? text : text.substring(0, i) + text.substring(i + 1);
  }
}
