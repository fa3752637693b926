package oracle.jdevimpl.classedits;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.jdeveloper.tree.TreeMouseAdapter;
import oracle.jdeveloper.tree.TreeSelectKeyAdapter;
import oracle.jdevimpl.java.util.CodeGenUtil;

/**
 * This is a generic panel for selecting fields.
 * It has a tree of fields with a checkbox.  It allows
 * selection of all or none of the fields.  Additionally
 * there are move up and down buttons to allow re-ordering
 * for the selected fields.
 */
class FieldSelectionPanel
    extends JPanel
{
  /**
   * Builds the layout and listeners; any exception from that is only printed, so the panel is
   * still created, possibly incomplete.
   */
  public FieldSelectionPanel()
  {
    super(new GridBagLayout());

    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Sets a label which appears just above the field tree.
   */
  protected void setListLabel(String label)
  {
    ResourceUtils.resLabel(_listLabel, _tree, label);
  }

  protected void showMoveButtons(boolean show)
  {
    _moveUpButton.setVisible(show);
    _moveDownButton.setVisible(show);
  }

  /**
   * Adds one checkbox node per field under the hidden root, then installs the model. Nodes are
   * appended to the existing root, so a second call adds the same fields again. Every field whose
   * name equals selectedField is checked, and the last such field becomes the tree selection. A
   * null selectedField matches nothing.
   */
  protected final void initializeTree(List<JavaField> fields,
                                           String selectedField)
  {
    MemberNode defaultNode = null;
    for (JavaField field : fields)
    {
      // CodeGenUtil generates a best guess signature for the field.
      String signature = CodeGenUtil.getSignature(field);

      MemberNode fieldNode = new MemberNode(field, signature,false);

      _root.add(fieldNode);

      if (field.getName().equals(selectedField))
      {
        fieldNode.setSelected(true);
        defaultNode = fieldNode;
      }
    }

    // use the default tree model, since we don't need hierarchy for fields
    _tree.setModel(_defaultTreeModel);
    expandTree();

    // select the default node, but only if there is one
    TreeNode[] nodes = _defaultTreeModel.getPathToRoot(defaultNode);
    if (nodes != null)
    {
      TreePath path = new TreePath(nodes);
      _tree.scrollPathToVisible(path);
      _tree.setSelectionPath(path);
    }

    // now that the defaults are set ...
    enableButtons();
  }

  /**
   * Returns the selected fields as nodes.
   *
   * From the returned nodes, selected and ordering properties can be determined.
   */
  protected final MemberNode[] getSelectedNodes()
  {
    List<MemberNode> nodes = new ArrayList<>();

    DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();

    // Depth-first returns the root last. The root is skipped because it is a plain node, not a
    // MemberNode, and the cast would fail. Because the tree is flat, the children come out in
    // their display order.
    Enumeration e = root.depthFirstEnumeration();

    while (e.hasMoreElements())
    {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
      if (node == root)
        continue;

      MemberNode cNode = (MemberNode)node;
      if (cNode.isLeaf() && cNode.isSelected())
        nodes.add(cNode);
    }

    MemberNode[] arr = new MemberNode[nodes.size()];
    return nodes.toArray(arr);
  }

  public void addTreeModelListener(TreeModelListener l)
  {
    _defaultTreeModel.addTreeModelListener(l);
  }

  public void removeTreeModelListener(TreeModelListener l)
  {
    _defaultTreeModel.removeTreeModelListener(l);
  }

  public void addTreeKeyListener(KeyListener listener)
  {
    _tree.addKeyListener(listener);
  }

  public void removeTreeKeyListener(KeyListener listener)
  {
    _tree.removeKeyListener(listener);
  }

  protected void dispose()
  {
    _root = null;
  }

  //////////////////////////////////////////////////////////
  /// Private Instance Methods
  //////////////////////////////////////////////////////////

  private void expandTree()
  {
    TreeNode root = (TreeNode)_tree.getModel().getRoot();
    expandAll(new TreePath(root));
  }

  /**
   * Expands children before their parent, so the whole tree is open once the root path is
   * expanded.
   */
  private void expandAll(TreePath parent)
  {
    // Traverse children
    TreeNode node = (TreeNode)parent.getLastPathComponent();

    if (node.getChildCount() >= 0)
    {
      Enumeration e = node.children();

      while (e.hasMoreElements())
      {
        TreeNode n = (TreeNode)e.nextElement();
        TreePath path = parent.pathByAddingChild(n);
        expandAll(path);
      }
    }

    _tree.expandPath(parent);
  }


  private void jbInit()
    throws Exception
  {
    // All buttons start disabled here and are first enabled in initializeTree.
    ResourceUtils.resLabel(_listLabel, _tree, ClassEditsArb.getString(23));
    ResourceUtils.resButton(_selectAllButton, ClassEditsArb.getString(24));
    ResourceUtils.resButton(_selectNoneButton, ClassEditsArb.getString(25));
    ResourceUtils.resButton(_moveUpButton, ClassEditsArb.getString(26));
    ResourceUtils.resButton(_moveDownButton, ClassEditsArb.getString(27));

    // disabled until initialized
    _selectAllButton.setEnabled(false);
    _selectNoneButton.setEnabled(false);
    _moveDownButton.setEnabled(false);
    _moveUpButton.setEnabled(false);

    // the root is hidden, since it cannot be moved up or down
    _tree.setRootVisible(false);
    _tree.setShowsRootHandles(false);

    // add small border to be like lists
    _tree.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

    // we want single selection
    _tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

    // any time a path is selected, expand it so the children are visible
    _tree.setExpandsSelectedPaths(true);

    // turns off double clicks for expand
    _tree.setToggleClickCount(100);
    _tree.setCellRenderer(_renderer);

    JScrollPane scroller = new JScrollPane(_tree)
    {
      public Dimension getPreferredSize()
      {
        Dimension d = super.getPreferredSize();
        // The height is fixed at 200 so the list does not grow with the field count. The width
        // still follows the content.
        d.height = 200;
        return d;
      }
    };

    initListeners();

    add(_listLabel,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 10),
                               10, 0));

    // The list spans four rows, matching the four buttons stacked in column 1, rows 1 to 4.
    add(scroller,
        new GridBagConstraints(0, 1, 1, 4, 1.0, 1.0, GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH, new Insets(0, 0, 10, 10),
                               GridBagConstraints.NONE, 0));

    add(_selectAllButton,
        new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                               GridBagConstraints.NONE, 0));

    add(_selectNoneButton,
        new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0),
                               GridBagConstraints.NONE, 0));

    add(_moveUpButton,
        new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0),
                               GridBagConstraints.NONE, 0));

    add(_moveDownButton,
        new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
                               GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                               new Insets(5, 0, 0, 0), GridBagConstraints.NONE, 0));
  }

  private void initListeners()
  {
    // handles selection using the space bar
    _tree.addKeyListener(new TreeKeyListener(_tree));

    // handles single click selection
    _tree.addMouseListener(new TreeMouseAdapter(_tree));

    // Registered after TreeMouseAdapter, so this handler's mouseClicked runs after that adapter
    // has handled the same click.
    InteractionHandler listener = new InteractionHandler();

    _defaultTreeModel.addTreeModelListener(listener);
    _tree.addMouseListener(listener);
    _selectAllButton.addActionListener(listener);
    _selectNoneButton.addActionListener(listener);
    _moveUpButton.addActionListener(listener);
    _moveDownButton.addActionListener(listener);
  }

  /**
   * Because the root is hidden and the tree is flat, a row number equals the child index. For
   * example, with 3 fields and row 2 selected, Up is enabled and Down is disabled.
   */
  private void enableButtons()
  {
    // After moving a field, we need to ensure that the move
    // buttons are enabled correctly
    DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();

    DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();

    int count = root.getChildCount();

    if (count > 1)
    {
      // there can only be a selection if there are enough children
      int[] rows = _tree.getSelectionRows();

      // With no selection, the move buttons keep whatever state they had.
      if (rows != null && rows.length > 0)
      {
        // if we have a valid index, then disable depending on the selection
        _moveUpButton.setEnabled(rows[0] > 0);
        _moveDownButton.setEnabled(rows[0] < (count - 1));
      }
    }
    else
    {
      _moveUpButton.setEnabled(false);
      _moveDownButton.setEnabled(false);
    }

    // enable/disable the buttons only when we need to
    boolean enableSelectAll = canSelectAll();
    _selectAllButton.setEnabled(enableSelectAll);
    _selectNoneButton.setEnabled(!enableSelectAll);
  }

  // determines if the select all button can be checked or unchecked
  // based on the children of the node
  private boolean canSelectAll()
  {
    DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();

    DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();

    Enumeration e = root.children();

    while (e.hasMoreElements())
    {
      MemberNode node = (MemberNode)e.nextElement();
      if (!node.isSelected())
        return true; // there is something left to select, pass "Select All"
    }
    return false;
  }

  /**
   * Selects the node's path and scrolls it into view.
   */
  private void selectNode(DefaultTreeModel model, MemberNode node)
  {
    // Needed because calling nodeStructureChanged loses the selection;
    // reselects the node and assures it is visible
    TreeNode[] nodes = model.getPathToRoot(node);
    if (nodes != null)
    {
      TreePath path = new TreePath(nodes);
      _tree.scrollPathToVisible(path);
      _tree.setSelectionPath(path);
    }
  }

  //////////////////////////////////////////////////////////
  /// InnerClasses
  //////////////////////////////////////////////////////////

  private class TreeKeyListener
    extends TreeSelectKeyAdapter
  {
    public TreeKeyListener(JTree tree)
    {
      super(tree);
    }

    // overriding this method, in-order to call enableButtons
    public void keyPressed(KeyEvent e)
    {
      // Super handles the key first, then the button states are refreshed.
      super.keyPressed(e);
      enableButtons();
    }
  }

  private class InteractionHandler
    extends MouseAdapter
    implements ActionListener, TreeModelListener
  {
    // universal methods
    public void mouseClicked(MouseEvent e)
    {
      // somebody has clicked!
      // set the current tree item's checkbox and
      // update any necessary buttons.
      TreePath path = _tree.getClosestPathForLocation(e.getX(), e.getY());

      // we only want to generate nodeChanged for treeNodesChanged
      // since this doesn't bubble up to the user object unless
      // the path is selected
      DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
      // nodeChanged fires treeNodesChanged, which calls enableButtons as well.
      // getClosestPathForLocation also maps clicks below the last row to the nearest row.
      if (path != null)
        model.nodeChanged((TreeNode)path.getLastPathComponent());

      // update the buttons when the tree item changes
      enableButtons();
    }

    // ActionListener events
    public void actionPerformed(ActionEvent e)
    {
      // if somebody has clicked!, lets do something ...
      Object source = e.getSource();

      if (_moveDownButton == source)
      {
        // move the node down
        TreePath path = _tree.getSelectionPath();
        DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();
        MemberNode n = (MemberNode)path.getLastPathComponent();

        if (root.getLastChild() != n) // can't move the last node down
        {
          int row = _tree.getRowForPath(path);
          int newRow = row + 1;

          // DefaultMutableTreeNode.insert first removes n from root, so the indices shift. For
          // example, with n at index 2, removal leaves the old index 3 at index 2, and inserting
          // at 3 places n just after it.
          root.insert(n, newRow);
          // insert fires no model event, so the view must be told. This reload drops the
          // selection, so it is restored next.
          model.nodeStructureChanged(root);

          // now select the node again
          selectNode(model, n);
        }
      }
      else if (_moveUpButton == source)
      {
        TreePath path = _tree.getSelectionPath();
        DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();
        MemberNode n = (MemberNode)path.getLastPathComponent();

        // can't move the first child up
        if (root.getFirstChild() != n)
        {
          int row = _tree.getRowForPath(path);

          // now we know what the current row is, determine upper row
          int newRow = row - 1;

          // For example, with n at index 2, inserting at 1 places n before the node that was at
          // index 1.
          root.insert(n, newRow);

          // notify the model that the children of the root have changed
          model.nodeStructureChanged(root);

          // now select the node and ensure visible
          selectNode(model, n);
        }
      }
      else if (_selectAllButton == source)
      {
        DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();
        // The enumeration includes the root, which the instanceof test skips. Each nodeChanged
        // fires treeNodesChanged, which calls enableButtons again.
        Enumeration nodes = root.breadthFirstEnumeration();

        while (nodes.hasMoreElements())
        {
          TreeNode node = (TreeNode)nodes.nextElement();
          if (node instanceof MemberNode)
          {
            ((MemberNode)node).setSelected(true);
            // after setting stuff, we need to fire events
            model.nodeChanged(node);
          }
        }
      }

      else if (_selectNoneButton == source)
      {
        DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)model.getRoot();
        Enumeration nodes = root.breadthFirstEnumeration();

        while (nodes.hasMoreElements())
        {
          TreeNode node = (TreeNode)nodes.nextElement();
          if (node instanceof MemberNode)
          {
            ((MemberNode)node).setSelected(false);
            // after setting stuff, we need to fire events
            model.nodeChanged(node);
          }
        }
      }
      // always enable the buttons after an action has occurred
      enableButtons();
    }

    // TreeModelListener events
    public void treeNodesChanged(TreeModelEvent e)
    {
      // can we select all or only remaining items
      enableButtons();
    }

    public void treeNodesInserted(TreeModelEvent e)
    {
    }

    public void treeNodesRemoved(TreeModelEvent e)
    {
    }

    public void treeStructureChanged(TreeModelEvent e)
    {
    }
  }

  ////////////////////////////////////////////////////////
  // Instance Variables
  ////////////////////////////////////////////////////////

  // panel instance variables
  private JLabel _listLabel = new JLabel();
  private JTree _tree = new JTree();
  private JButton _selectAllButton = new JButton();
  private JButton _selectNoneButton = new JButton();
  private JButton _moveUpButton = new JButton();
  private JButton _moveDownButton = new JButton();

  private DefaultTreeCellRenderer _renderer = new MemberNodeRenderer();
  private DefaultMutableTreeNode _root = new DefaultMutableTreeNode("root");

  private DefaultTreeModel _defaultTreeModel = new DefaultTreeModel(_root);

}
