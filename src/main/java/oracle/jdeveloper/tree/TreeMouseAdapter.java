package oracle.jdeveloper.tree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * MouseAdaptor that can be added to a tree to redirect mouse events to
 * TreeMouseClickHandler nodes in the tree. There are no updates required, you
 * just need to add it to the tree.
 */
public class TreeMouseAdapter
  extends MouseAdapter
{
  JTree myTree;
  int pressedRow;
  long pressedTime;

  final static int BOUNCE_TIME = 150;

  public TreeMouseAdapter(JTree tree)
  {
    myTree = tree;
  }

  /**
   * Each press overwrites the state, so only the most recent press is paired with a release.
   */
  public void mousePressed(MouseEvent e)
  {
    pressedTime = e.getWhen();
    pressedRow = myTree.getRowForLocation(e.getX(), e.getY());
  }

  public void mouseReleased(MouseEvent e)
  {
    // The press did not land on a row, so no click is delivered.
    if (pressedRow == -1)
    {
      pressedTime = -1;
      return;
    }

    long releasedTime = e.getWhen();
    int releasedRow = myTree.getRowForLocation(e.getX(), e.getY());

    long diffTime = releasedTime - pressedTime;

    // A release in the pressed row counts as a click; within BOUNCE_TIME
    // the release row is ignored
    if (pressedRow == releasedRow || diffTime <= BOUNCE_TIME)
    {
      // The handler called is always the one for the row that was pressed. For example, a press at
      // 1000 ms on row 3 and a release at 1120 ms on row 4 give a difference of 120, so row 3 is
      // clicked.
      TreePath selPath = myTree.getPathForRow(pressedRow);
      Object node = selPath.getLastPathComponent();
      if (node instanceof TreeMouseClickHandler)
      {
        ((TreeMouseClickHandler) node).handleMouseClick();
        // The handler may change how the node is drawn.
        myTree.revalidate();
        myTree.repaint();
      }
    }
  }
}
