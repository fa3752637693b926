// Stand-in for the host's resource bundle whose entries are looked up by index.
package oracle.ide.util;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.javatools.icons.OracleIcons;

public abstract class ArrayResourceBundle extends ResourceBundle
{
  protected abstract Object[] getContents();

  protected Object handleGetObject(String key)
  {
    return getObjectImpl(Integer.parseInt(key));
  }

  public Enumeration<String> getKeys()
  {
    return Collections.emptyEnumeration();
  }

  /** The entry at an index, from this bundle or, where it holds none, from its parent. */
  protected Object getObjectImpl(int index)
  {
    Object[] contents = getContents();
    Object value = (index < contents.length) ? contents[index] : null;
    if (value == null && parent instanceof ArrayResourceBundle)
      value = ((ArrayResourceBundle) parent).getObjectImpl(index);
    return value;
  }

  public String getStringImpl(int index)
  {
    return (String) getObjectImpl(index);
  }

  public char getCharImpl(int index)
  {
    Object value = getObjectImpl(index);
    if (value instanceof Character)
      return (Character) value;
    String s = String.valueOf(value);
    return s.isEmpty() ? '\0' : s.charAt(0);
  }

  public Integer getIntegerImpl(int index)
  {
    Object value = getObjectImpl(index);
    return (value instanceof Integer) ? (Integer) value : Integer.valueOf(String.valueOf(value).trim());
  }

  public Icon getIconImpl(int index)
  {
    Object value = getObjectImpl(index);
    return (value instanceof Icon) ? (Icon) value : OracleIcons.getIcon(String.valueOf(value));
  }

  public Image getImageImpl(int index)
  {
    return ((ImageIcon) getIconImpl(index)).getImage();
  }

  /** The character after the '&' of the entry's text, or '\0'. */
  public char getMnemonicImpl(int index)
  {
    String s = getStringImpl(index);
    int amp = (s == null) ? -1 : s.indexOf('&');
    return (amp < 0 || amp + 1 >= s.length()) ? '\0' : s.charAt(amp + 1);
  }

  public String formatImpl(int index, Object... params)
  {
    return MessageFormat.format(getStringImpl(index), params);
  }

  public String formatImpl(int index, Object param)
  {
    return formatImpl(index, new Object[] { param });
  }
}
