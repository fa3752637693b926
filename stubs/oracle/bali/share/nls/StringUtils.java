// Stand-in for the host's text helpers for labels written with a '&' before the mnemonic.
package oracle.bali.share.nls;

public final class StringUtils
{
  private StringUtils()
  {
  }

  public static String stripMnemonic(String label)
  {
    return label.replace("&", "");
  }

  public static int getMnemonicKeyCode(String label)
  {
    int amp = label.indexOf('&');
    return (amp >= 0 && amp + 1 < label.length()) ? Character.toUpperCase(label.charAt(amp + 1)) : 0;
  }
}
