// Stand-in for the host's data transfer helpers.
package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;

public final class TransferUtils
{
  private TransferUtils()
  {
  }

  public static DataFlavor getDataFlavor(Class c)
  {
    return new DataFlavor(c, c.getName());
  }
}
