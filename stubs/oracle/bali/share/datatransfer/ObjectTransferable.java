// Stand-in for the host's transferable of one object.
package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public class ObjectTransferable implements Transferable
{
  private final Object object;

  public ObjectTransferable(Object object)
  {
    this.object = object;
  }

  public DataFlavor[] getTransferDataFlavors()
  {
    return new DataFlavor[] { TransferUtils.getDataFlavor(object.getClass()) };
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return flavor.getRepresentationClass().isInstance(object);
  }

  /**
   * Ignores the flavor and never throws UnsupportedFlavorException, which Transferable's contract
   * requires for a flavor that is not supported.
   */
  public Object getTransferData(DataFlavor flavor)
  {
    return object;
  }
}
