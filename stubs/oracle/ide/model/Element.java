// Stand-in for the host IDE's element: anything that can be selected.
package oracle.ide.model;

public interface Element
{
  Object getData();

  /** The child elements, or null for an element without children. */
  default java.util.Iterator getChildren()
  {
    return null;
  }
}
