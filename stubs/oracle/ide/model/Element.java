// Stand-in for the host IDE's element: anything that can be selected.
package oracle.ide.model;

public interface Element
{
  Object getData();
}
