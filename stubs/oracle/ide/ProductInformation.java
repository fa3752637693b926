// Stand-in for the host IDE's product information: the user agent that the IDE sends.
package oracle.ide;

public final class ProductInformation
{
  private static final ProductInformation instance = new ProductInformation();
  private String userAgentExtras;

  public static ProductInformation getProductInformation()
  {
    return instance;
  }

  public void setUserAgentExtras(String extras)
  {
    userAgentExtras = extras;
  }

  public String getUserAgent()
  {
    String base = "IDE/1.0 (" + System.getProperty("os.name") + ")";
    return (userAgentExtras == null) ? base : base + " (" + userAgentExtras + ")";
  }
}
