// Stand-in for the host's label utilities: a '&' in a label marks its mnemonic.
package oracle.bali.share.nls;

public final class StringUtils
{
  private StringUtils()
  {
  }

  public static String stripMnemonic(String label)
  {
    return (label == null) ? null : label.replace("&", "");
  }

  /** The key code of the character after '&', or 0 when there is none. */
  public static int getMnemonicKeyCode(String label)
  {
    int amp = (label == null) ? -1 : label.indexOf('&');
    return (amp >= 0 && amp + 1 < label.length()) ? Character.toUpperCase(label.charAt(amp + 1)) : 0;
  }
}
