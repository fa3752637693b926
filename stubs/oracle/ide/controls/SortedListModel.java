// Stand-in for the host IDE's list model that keeps its elements sorted by a comparator.
package oracle.ide.controls;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractListModel;

public class SortedListModel extends AbstractListModel
{
  private final List<Object> elements = new ArrayList<Object>();
  private Comparator comparator;

  public void setComparator(Comparator comparator)
  {
    this.comparator = comparator;
    if (comparator != null)
      elements.sort(comparator);
  }

  /** Inserts after the elements that do not sort after it, so equal elements keep their order. */
  public void addElement(Object element)
  {
    int i = elements.size();
    while (comparator != null && i > 0 && comparator.compare(elements.get(i - 1), element) > 0)
      i--;
    elements.add(i, element);
    fireIntervalAdded(this, i, i);
  }

  public int size()
  {
    return elements.size();
  }

  public int getSize()
  {
    return elements.size();
  }

  public Object getElementAt(int index)
  {
    return elements.get(index);
  }
}
