// Stand-in for the host's list side of a shuttle whose items can be reordered.
package oracle.bali.ewt.shuttle;

import javax.swing.JList;

public class ReorderableListPicker extends ListPicker
{
  public ReorderableListPicker(JList list)
  {
    super(list);
  }

  public boolean isSelectionUpwardlyMobile()
  {
    return getList().getMinSelectionIndex() > 0;
  }

  public boolean isSelectionDownwardlyMobile()
  {
    int max = getList().getMaxSelectionIndex();
    return max >= 0 && max + 1 < getList().getModel().getSize();
  }

  public boolean isSelectionTopMobile()
  {
    return isSelectionUpwardlyMobile();
  }

  public boolean isSelectionBottomMobile()
  {
    return isSelectionDownwardlyMobile();
  }
}
