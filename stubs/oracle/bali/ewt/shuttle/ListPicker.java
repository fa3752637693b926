// Stand-in for the host's list side of a shuttle, over a JList with a DefaultListModel.
package oracle.bali.ewt.shuttle;

import java.awt.datatransfer.Transferable;

import javax.swing.DefaultListModel;
import javax.swing.JList;

public class ListPicker
{
  private final JList list;
  private boolean sorted;

  public ListPicker(JList list)
  {
    this.list = list;
  }

  public JList getList()
  {
    return list;
  }

  public void setItemsSorted(boolean sorted)
  {
    this.sorted = sorted;
  }

  public boolean isSelectableItemPresent()
  {
    return list.getModel().getSize() > 0;
  }

  /** Adds the items that a move brings, at the end, or in order when the items are sorted. */
  public boolean addSelectedItems(Transferable[] items)
  {
    DefaultListModel model = (DefaultListModel) list.getModel();
    for (Transferable t : items)
    {
      Object item = ((Shuttle.Item) t).item;
      int i = model.getSize();
      while (sorted && i > 0 && model.get(i - 1).toString().compareTo(item.toString()) > 0)
        i--;
      model.add(i, item);
    }
    return true;
  }
}
