// Stand-in for the host IDE's explorer tree.
package oracle.ide.explorer;

public class TreeExplorer
{
  public TNode getRoot()
  {
    return null;
  }

  public TNode searchTNode(Object element, TNode root)
  {
    return null;
  }

  public void expand(TNode node, boolean all)
  {
  }
}
