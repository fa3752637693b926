// Stand-in for the host's oracle.ide.controls.KeyNavigableTree: a tree that moves to a row by
// typing its first letters.
package oracle.ide.controls;

import javax.swing.JTree;

public class KeyNavigableTree extends JTree
{
  public KeyNavigableTree()
  {
  }
}
