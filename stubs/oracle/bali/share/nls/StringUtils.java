// Stand-in for the host's oracle.bali.share.nls.StringUtils: labels whose '&' marks the mnemonic.
package oracle.bali.share.nls;

public final class StringUtils
{
  private StringUtils()
  {
  }

  public static String stripMnemonic(String label)
  {
    return label == null ? null : label.replaceFirst("&(?=.)", "");
  }

  /** The key code of the character after '&', or 0. */
  public static int getMnemonicKeyCode(String label)
  {
    int amp = label == null ? -1 : label.indexOf('&');
    return (amp < 0 || amp + 1 >= label.length()) ? 0 : Character.toUpperCase(label.charAt(amp + 1));
  }
}
