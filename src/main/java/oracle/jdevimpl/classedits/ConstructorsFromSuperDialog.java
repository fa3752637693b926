/*
 * Builds the check-box list that picks which superclass constructors to generate, and with what
 * access. createDialog puts the state's constructor nodes under a hidden root, sets the model and
 * scope, wraps the panel in a dialog and persists the first ticks. Each click, Space press or
 * Select All / Deselect All ends in persistSelection, which copies the ticked nodes, in list
 * order, into the state and enables OK and the two buttons. dispose drops the dialog and state, so
 * later events update only the buttons.
 */
package oracle.jdevimpl.classedits;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.tree.TreeMouseAdapter;
import oracle.jdeveloper.tree.TreeSelectKeyAdapter;

/**
 * The panel of the Generate Constructors from Superclass dialog: a check box per
 * constructor of the superclass, Select All / Deselect All, and the scope of
 * the generated constructors.
 */
class ConstructorsFromSuperDialog
  extends JPanel
{
  public ConstructorsFromSuperDialog()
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

  JEWTDialog createDialog(ConstructorsFromSuperState state, String title)
  {
    // The state must be set before the combo is set, since its listener writes
    // into it.
    _state = state;

    // Each constructor node becomes a direct child of the root; persistSelection and selectAll
    // walk only these children.
    for (MemberNode node : _state.getConstructors())
      _root.add(node);
    // The model is set after the nodes are added, so the tree reads them all at once.
    _tree.setModel(_model);
    _scopeCombo.setSelectedItem(_state.getAccessModifier());

    // 7 = OK, Cancel and Help buttons
    _dlg = new JEWTDialog(Ide.getMainWindow(), title, 7);
    _dlg.setContent(this);
    // Focus starts in the tree, so Space can toggle the selected constructor at once.
    _dlg.setInitialFocus(_tree);
    _dlg.setResizable(true);
    _dlg.pack();

    // persist the initial selection, for an OK without any change
    persistSelection();

    return _dlg;
  }

  void dispose()
  {
    _dlg = null;
    _state = null;
  }

  /**
   * Hands the ticked constructors to the state; OK is enabled only while at
   * least one is ticked.
   */
  private void persistSelection()
  {
    // Example: with three constructors, the first and third ticked, nodes holds those two in list
    // order; OK and Deselect All are enabled, and Select All too, since 2 < 3.
    List<MemberNode> nodes = new ArrayList<MemberNode>();

    Enumeration e = _root.children();
    while (e.hasMoreElements())
    {
      MemberNode node = (MemberNode) e.nextElement();
      if (node.isSelected())
        nodes.add(node);
    }

    // Before createDialog or after dispose there is no state or dialog, so only the buttons are
    // updated.
    if (_state != null)
      _state.setSelection(nodes.toArray(new MemberNode[nodes.size()]));

    if (_dlg != null)
      _dlg.setOKButtonEnabled(nodes.size() > 0);

    // With no constructors both buttons are disabled, since 0 < 0 and 0 > 0 are false.
    _selectAllButton.setEnabled(nodes.size() < _root.getChildCount());
    _selectNoneButton.setEnabled(nodes.size() > 0);
  }

  private void selectAll(boolean selected)
  {
    Enumeration e = _root.children();
    while (e.hasMoreElements())
    {
      MemberNode node = (MemberNode) e.nextElement();
      node.setSelected(selected);
      // nodeChanged makes the tree redraw the node with its new tick.
      _model.nodeChanged(node);
    }
    persistSelection();
  }

  private void jbInit()
    throws Exception
  {
    ResourceUtils.resLabel(_listLabel, _tree, ClassEditsArb.getString(31));
    ResourceUtils.resButton(_selectAllButton, ClassEditsArb.getString(29));
    ResourceUtils.resButton(_selectNoneButton, ClassEditsArb.getString(30));
    ResourceUtils.resLabel(_scopeLabel, _scopeCombo, ClassEditsArb.getString(32));

    _tree.setRootVisible(false);
    _tree.setShowsRootHandles(false);
    _tree.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    // One row at a time is selected, and that row is the one Space toggles.
    _tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    // turns off double clicks for expand
    _tree.setToggleClickCount(100);
    _tree.setCellRenderer(new MemberNodeRenderer());

    // a click or the space bar toggles the node, then the selection is persisted
    _tree.addMouseListener(new TreeMouseAdapter(_tree));
    // Every child is reread on each release, so a release anywhere in the tree brings the state
    // and buttons back in line with the ticks.
    _tree.addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent e)
      {
        persistSelection();
      }
    });
    _tree.addKeyListener(new TreeSelectKeyAdapter(_tree)
    {
      public void keyPressed(KeyEvent e)
      {
        // The toggle runs first, so persistSelection sees the new tick; any other key just rereads
        // unchanged ticks.
        super.keyPressed(e);
        persistSelection();
      }
    });

    ActionListener al = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // One listener serves both buttons: the source decides whether every node is ticked or
        // cleared.
        selectAll(e.getSource() == _selectAllButton);
      }
    };
    _selectAllButton.addActionListener(al);
    _selectNoneButton.addActionListener(al);

    _scopeCombo.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        if (e.getStateChange() == ItemEvent.SELECTED && _state != null)
          _state.setAccessModifier((AccessModifierEnum) _scopeCombo.getSelectedItem());
      }
    });

    JScrollPane scroller = new JScrollPane(_tree)
    {
      public Dimension getPreferredSize()
      {
        Dimension d = super.getPreferredSize();
        // The height is fixed at 200 pixels while the width is what the scroll pane asks, so pack
        // gives the list the same height however many constructors there are.
        d.height = 200;
        return d;
      }
    };

    add(_listLabel,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 10),
                               0, 0));

    // The list spans rows 1 to 3 beside the buttons and takes all spare space.
    add(scroller,
        new GridBagConstraints(0, 1, 1, 3, 1.0, 1.0, GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH, new Insets(0, 0, 10, 10),
                               0, 0));

    add(_selectAllButton,
        new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                               GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                               0, 0));

    // Its vertical weight of 1 takes the spare height of column 1, keeping both buttons at the
    // top.
    add(_selectNoneButton,
        new GridBagConstraints(1, 2, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH,
                               GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0),
                               0, 0));

    JPanel scope = new JPanel(new GridBagLayout());
    scope.add(_scopeLabel,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
    scope.add(_scopeCombo,
        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 10, 0));

    add(scope,
        new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                               0, 0));
  }

  ////////////////////////////////////////////////////////
  // Instance Variables
  ////////////////////////////////////////////////////////

  private JLabel _listLabel = new JLabel();
  private JTree _tree = new JTree();
  private JButton _selectAllButton = new JButton();
  private JButton _selectNoneButton = new JButton();
  private JLabel _scopeLabel = new JLabel();
  private JComboBox _scopeCombo = new JComboBox(AccessModifierEnum.values());

  /**
   * The root is never shown, so its children appear as a flat list of constructors.
   */
  private DefaultMutableTreeNode _root = new DefaultMutableTreeNode("root");
  private DefaultTreeModel _model = new DefaultTreeModel(_root);

  /**
   * Null until createDialog and after dispose; the listeners check it before writing.
   */
  private ConstructorsFromSuperState _state;
  private JEWTDialog _dlg;
}
