// Stand-in for the host's list structure: a list of strings and hash structures that knows
// whether it changed.
package oracle.javatools.data;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListStructure extends AbstractList
{
  private final List<Object> elements = new ArrayList<Object>();
  private boolean dirty;

  protected ListStructure()
  {
  }

  public static ListStructure newInstance()
  {
    return new ListStructure();
  }

  public Object get(int index)
  {
    return elements.get(index);
  }

  public int size()
  {
    return elements.size();
  }

  public void add(int index, Object element)
  {
    elements.add(index, element);
    dirty = true;
  }

  public Object set(int index, Object element)
  {
    dirty = true;
    return elements.set(index, element);
  }

  public Object remove(int index)
  {
    dirty = true;
    return elements.remove(index);
  }

  boolean isDirty()
  {
    if (dirty)
      return true;
    for (Object o : elements)
      if (o instanceof HashStructure && ((HashStructure) o).isDirty())
        return true;
    return false;
  }

  void markClean()
  {
    dirty = false;
    for (Object o : elements)
      if (o instanceof HashStructure)
        ((HashStructure) o).markClean();
  }
}
