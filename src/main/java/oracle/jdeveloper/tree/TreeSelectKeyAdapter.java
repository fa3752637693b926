package oracle.jdeveloper.tree;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Toggles the selected tree node with the Space key, as a click on it would.
 */
public class TreeSelectKeyAdapter
  extends KeyAdapter
{
  private final JTree myTree;

  public TreeSelectKeyAdapter(JTree tree)
  {
    myTree = tree;
  }

  public void keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() != KeyEvent.VK_SPACE)
      return;
    TreePath path = myTree.getSelectionPath();
    Object node = (path != null) ? path.getLastPathComponent() : null;
    if (node instanceof TreeMouseClickHandler)
    {
      ((TreeMouseClickHandler) node).handleMouseClick();
      myTree.revalidate();
      myTree.repaint();
    }
  }
}
