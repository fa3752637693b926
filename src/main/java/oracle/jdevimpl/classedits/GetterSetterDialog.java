/*
 * Builds a Swing panel, shown inside a JEWTDialog, where the user ticks accessor entries in a
 * checkbox tree and chooses access and modifier options for them. createDialog copies the saved
 * choices from a GetterSetterState into the controls, installs the state's tree model, expands it
 * and selects a default row. Every change to the checked leaves, whether from a click, a key, a
 * button or a model change, ends in persistSelection. That method writes the checked leaves back
 * to the state and enables or disables the buttons, the setter options and the dialog's OK button.
 * Option checkboxes and the access combo write straight to the state through IL. createDialog must
 * run before the user interacts, because the listeners read _state.
 */
package oracle.jdevimpl.classedits;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.controls.JLabeledCheckBox;
import oracle.ide.controls.KeyNavigableTree;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.tree.TreeMouseAdapter;
import oracle.jdeveloper.tree.TreeSelectKeyAdapter;

class GetterSetterDialog
  extends JPanel
{
  /**
   * Builds and lays out the components through jbInit; an exception there is only printed, so the
   * panel may be left partly built.
   */
  public GetterSetterDialog()
  {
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
   * Must be called before the panel is shown, since every listener reads _state; the panel itself
   * becomes the dialog's content.
   */
  JEWTDialog createDialog(
    GetterSetterState state,
    String            title)
  {
    _state = state;

    // Set UI values based on last settings used
    _bound.setSelected(state.isBound());
    _constrained.setSelected(state.isConstrained());
    _final.setSelected(state.isFinal());
    _synchronized.setSelected(state.isSynchronized());
    _accessCombo.setSelectedItem(state.getAccessModifier());
    _prefixField.setText(_state.getMemberPrefix());

    // Needs _state to be assigned first, because the tree model and default node come from it.
    initializeTree();

    _dlg = new JEWTDialog(
      Ide.getMainWindow(),
      title,
      7);

    _dlg.setContent(this);
    _dlg.setInitialFocus(_tree);
    _dlg.setResizable(true);
    _dlg.pack();
    // Runs after _dlg exists so enableOKButton can reach the dialog; with no leaf checked, OK
    // starts disabled.
    persistSelection();

    return _dlg;
  }

  /**
   * Drops both references; createDialog must be called again before the panel is reused.
   */
  void dispose()
  {
    _dlg = null;
    _state = null;
  }

  /**
   * Installs the state's model, expands every node and highlights the state's default node,
   * falling back to the first visible row.
   */
  private void initializeTree()
  {
    DefaultTreeModel model = _state.getModel();
    model.addTreeModelListener(new TreeModelListener()
    {
      // DefaultTreeModel.nodeChanged fires this, so each nodeChanged call made by the buttons, the
      // mouse handler or selectAllAccessors saves the selection again.
      public void treeNodesChanged(TreeModelEvent e)
      {
        persistSelection();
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
    });

    _tree.setModel(model);
    // Expansion happens before selection so the default node's row exists and can be scrolled to.
    expandTree();

    // DefaultTreeModel.getPathToRoot returns null for a null node, which leads to the else branch
    // when the state has no default node.
    TreeNode[] nodes = model.getPathToRoot(_state.getDefaultNode());
    if(nodes != null)
    {
      TreePath path = new TreePath(nodes);
      _tree.scrollPathToVisible(path);
      _tree.setSelectionPath(path);
    }
    else
    {
      // The root is hidden, so row 0 is the first top-level child.
      _tree.setSelectionRow(0);                            
    }
  }

  private void expandTree()
  {
    TreeNode root = (TreeNode) _tree.getModel().getRoot();
    expandAll(new TreePath(root));
  }

  /**
   * Expands the given path and every path below it.
   *
   * @param parent the top parentPath to start expansion from.
   */
  private void expandAll(TreePath parent)
  {
    // Children are expanded before their parent (post-order); JTree.expandPath has no effect on a
    // leaf path.
    TreeNode node = (TreeNode)parent.getLastPathComponent();
    if(node.getChildCount() >= 0)
    {
      Enumeration e = node.children();
      while(e.hasMoreElements())
      {
        TreeNode n = (TreeNode)e.nextElement();
        TreePath path = parent.pathByAddingChild(n);
        expandAll(path);
      }
    }
    _tree.expandPath(parent);
  }

  /**
   * Select all the nodes in the tree that begin with the specified prefix. 
   * Leaf nodes that begin with this prefix will be marked as selected.
   *
   * @param prefix prefix
   */
  private void selectAllAccessors(String prefix)
  {
    // Walks every node depth-first and checks only leaves whose label (the user object's toString)
    // starts with the prefix; leaves already checked are never cleared. For example, prefix "get"
    // checks "getName()" but not "isEmpty()".
    DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
    GetterSetterNode root  = (GetterSetterNode)model.getRoot();
    Enumeration allChildren = root.depthFirstEnumeration();

    while(allChildren.hasMoreElements())
    {
      GetterSetterNode node = (GetterSetterNode)allChildren.nextElement();
      if(node.isLeaf() && node.toString().startsWith(prefix))
      {
        node.setSelected(true);
        // Fires treeNodesChanged, which runs persistSelection once for each node that is checked
        // here.
        model.nodeChanged(node);
      }
    }
  }

  /**
   * Collects only checked leaves in depth-first post-order; group nodes are skipped because their
   * checked state is derived from their leaves. Returns an empty array when nothing is checked.
   */
  private GetterSetterNode[] getSelectedNodes()
  {
   List<GetterSetterNode> nodes = new ArrayList<GetterSetterNode>();

    DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
    GetterSetterNode root  = (GetterSetterNode)model.getRoot();
    Enumeration allChildren = root.depthFirstEnumeration();
    while(allChildren.hasMoreElements())
    {
      GetterSetterNode node = (GetterSetterNode)allChildren.nextElement();
      if(node.isLeaf() && node.isSelected())
      {
        nodes.add(node);
      }
    }

    GetterSetterNode[] arr = new GetterSetterNode[nodes.size()];
    return nodes.toArray(arr);
  }

  private void jbInit() throws Exception
  {
    // Labels and mnemonics come from resource strings; resLabel also ties each label to the
    // component it names.
    ResourceUtils.resLabel(_treeLabel, _tree, ClassEditsArb.getString(8));
    ResourceUtils.resLabel(_prefixLabel, _prefixField, ClassEditsArb.getString(6));
    ResourceUtils.resButton(_applyBtn, ClassEditsArb.getString(7));
    ResourceUtils.resButton(_selectSettersButton, ClassEditsArb.getString(4));
    ResourceUtils.resButton(_selectAllButton, ClassEditsArb.getString(2));
    ResourceUtils.resButton(_selectNoneButton, ClassEditsArb.getString(3));
    ResourceUtils.resButton(_selectGettersButton, ClassEditsArb.getString(5));
    ResourceUtils.resLabel(_modifiers, null, ClassEditsArb.getString(10));
    ResourceUtils.resButton(_final, ClassEditsArb.getString(11));
    ResourceUtils.resButton(_synchronized, ClassEditsArb.getString(12));
    ResourceUtils.resLabel(_accessModLabel, _accessCombo, ClassEditsArb.getString(9));
    ResourceUtils.resLabel(_setterOptions, null, ClassEditsArb.getString(13));
    ResourceUtils.resButton(_bound, ClassEditsArb.getString(14));
    ResourceUtils.resButton(_constrained, ClassEditsArb.getString(15));

    // Listeners are attached here, before _state is set, which is why createDialog must precede
    // any interaction.
    initializeListeners();

    // Hides the root but keeps the root handles, so the top-level group nodes can still be
    // collapsed.
    _tree.setRootVisible(false);
    _tree.setShowsRootHandles(true);
    _tree.setCellRenderer(new GetterSetterRenderer());
    _tree.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    // The highlighted row is separate from the checked state, which lives in GetterSetterNode.
    _tree.getSelectionModel().setSelectionMode(
      TreeSelectionModel.SINGLE_TREE_SELECTION);
    _tree.setExpandsSelectedPaths(true);
    // A toggle count of 100 is practically never reached, so repeated clicks on a group row do not
    // expand or collapse it.
    _tree.setToggleClickCount(100);

    // Fixes the preferred height at 260 pixels whatever the row count, while the width still
    // follows the tree.
    JScrollPane scroller = new JScrollPane(_tree)
    {
      public Dimension getPreferredSize()
      {
        Dimension d = super.getPreferredSize();
        d.height = 260;
        return d;
      }
    };

    setLayout(new GridBagLayout());
    // With gridy RELATIVE, each component takes the first free row within the columns it spans, so
    // the buttons in column 3 stack beside the four-row scroller.
    final int Y = GridBagConstraints.RELATIVE;

    add(_prefixLabel,
      new GridBagConstraints(0, Y, 1, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          new Insets(0, 0, 0, 0), 0, 0));

    add(_prefixField,
      new GridBagConstraints(1, Y, 1, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
          new Insets(0, 5, 0, 5), 20, 0));

    add(_applyBtn,
      new GridBagConstraints(2, Y, 1, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 0), 0, 0));

    add(_treeLabel, 
      new GridBagConstraints(0, Y, 4, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          new Insets(10, 0, 2, 0), 0, 0));
    
    add(scroller,
      new GridBagConstraints(0, Y, 3, 4, 1.0, 1.0,
          GridBagConstraints.CENTER, GridBagConstraints.BOTH,
          new Insets(0, 0, 5, 10), 0, 0));

    add(_selectAllButton,
      new GridBagConstraints(3, Y, 1, 1, 0.0, 0.0,
          GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
          new Insets(0, 0, 5, 0), 0, 0));

    add(_selectGettersButton,
      new GridBagConstraints(3, Y, 1, 1, 0.0, 0.0,
          GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
          new Insets(0, 0, 5, 0), 0, 0));

    add(_selectSettersButton, 
      new GridBagConstraints(3, Y, 1, 1, 0.0, 0.0,
          GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
          new Insets(0, 0, 5, 0), 0, 0));

    // Weighty 1.0 on the last button absorbs spare height, so the NORTH-anchored buttons stay
    // grouped at the top.
    add(_selectNoneButton,                         
      new GridBagConstraints(3, Y, 1, 1, 0.0, 1.0,
          GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
          new Insets(0, 0, 5, 0), 0, 0));

    add(_accessModLabel,
      new GridBagConstraints(0, Y, 2, 1, 0.0, 0.0,
          GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
          new Insets(0, 0, 0, 0), 0, 0));

    // The nested panel holds the access combo, the modifier checkboxes and the setter options in a
    // grid of its own.
    JPanel p = new JPanel(new GridBagLayout());
    add(p,
      new GridBagConstraints(0, Y, 3, 1, 0.0, 0.0,
          GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
          new Insets(10, 0, 0, 10), 0, 0));

    p.add(_accessModLabel,
      new GridBagConstraints(0, Y, 1, 1, 0.0, 0.0,
          GridBagConstraints.CENTER, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 0), 0, 0));

    p.add(_accessCombo,
      new GridBagConstraints(1, Y, 1, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          new Insets(0, 5, 0, 0), 10, 0));

    // Weightx 1.0 with an EAST anchor pushes the modifiers label and the checkboxes after it to
    // the right.
    p.add(_modifiers,
      new GridBagConstraints(2, Y, 1, 1, 1.0, 0.0,
          GridBagConstraints.EAST, GridBagConstraints.NONE,
          new Insets(0, 30, 0, 5), 0, 0));

    p.add(_final,
      new GridBagConstraints(3, Y, 1, 1, 0.0, 0.0,
          GridBagConstraints.EAST, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 0), 0, 0));

    p.add(_synchronized,
      new GridBagConstraints(4, Y, 1, 1, 0.0, 0.0,
          GridBagConstraints.EAST, GridBagConstraints.NONE,
          new Insets(0, 10, 0, 0), 0, 0));

    p.add(_setterOptions,
      new GridBagConstraints(0, Y, 4, 1, 1.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          new Insets(10, 0, 5, 0), 0, 0));

    p.add(_bound,
      new GridBagConstraints(0, Y, 5, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 0), 0, 0));

    p.add(_constrained,
      new GridBagConstraints(0, Y, 5, 1, 0.0, 0.0,
          GridBagConstraints.WEST, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 0), 0, 0));    
  }

  /**
   * One AL instance serves all buttons and one IL instance serves all option controls; each
   * dispatches on the event source.
   */
  private void initializeListeners()
  {
    ActionListener al = new AL();
    _applyBtn.addActionListener(al);
    _selectAllButton.addActionListener(al);
    _selectNoneButton.addActionListener(al);
    _selectGettersButton.addActionListener(al);
    _selectSettersButton.addActionListener(al);

    ItemListener il = new IL();
    _bound.addItemListener(il);
    _constrained.addItemListener(il);
    _final.addItemListener(il);
    _synchronized.addItemListener(il);
    _accessCombo.addItemListener(il);

    _tree.addMouseListener(new TreeMouseAdapter(_tree));
    _tree.addKeyListener(new TreeSelectKeyAdapter(_tree)
      {
        public void keyPressed(KeyEvent e)
        {
          // The superclass handling runs first so that persistSelection sees any check change the
          // key made.
          super.keyPressed(e);
          persistSelection();
        }
      });
    _tree.addMouseListener(new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e)
        {
          // After a click, the row's node is refreshed so its checkbox repaints, and the selection
          // is saved.
          TreePath path = _tree.getClosestPathForLocation(e.getX(), e.getY());
          DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
          model.nodeChanged((TreeNode)path.getLastPathComponent());
          persistSelection();
        }
      });
    _prefixField.addFocusListener(new FocusListener()
      {
        public void focusGained(FocusEvent e)
        {
          // Selecting the whole prefix on focus lets typing replace it outright.
          _prefixField.setSelectionStart(0);
          _prefixField.setSelectionEnd(_prefixField.getText().length());
        }

        public void focusLost(FocusEvent e)
        {
        }
      });
  }

  /**
   * Pushes the checked leaves to the state, then derives the button states from the root. Example:
   * with two leaves and only one checked, the count is nonzero, so Select None is enabled; not all
   * are checked, so Select All, Getters and Setters are enabled as well. Checking the second leaf
   * disables those three buttons.
   */
  private void persistSelection()
  {
    GetterSetterNode[] selection = getSelectedNodes();
    _state.setSelectedNodes(selection);

    DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
    GetterSetterNode root = (GetterSetterNode)model.getRoot();
    boolean canDeselectAll = root.getSelectedChildCount() != 0;
    _selectNoneButton.setEnabled(canDeselectAll);

    boolean canSelectAll = !root.areAllChildrenSelected();
    _selectAllButton.setEnabled(canSelectAll);
    _selectSettersButton.setEnabled(canSelectAll);
    _selectGettersButton.setEnabled(canSelectAll);

    boolean setterSelected = false;
    for(int i = 0; i < selection.length; i++)
    {
      // A setter is recognised by its user object's string starting with "set"; only then are the
      // bound and constrained options enabled.
      Object o = selection[i].getUserObject();
      if(o.toString().startsWith("set"))
      {
        setterSelected = true;
        break;
      }
    }

    _setterOptions.setEnabled(setterSelected);
    _bound.setEnabled(setterSelected);
    _constrained.setEnabled(setterSelected);

    enableOKButton(selection.length > 0);
  }

  private void enableOKButton(boolean ok)
  {
    // persistSelection may run while _dlg is null, before createDialog builds it or after dispose.
    if(_dlg != null)
    {
      _dlg.setOKButtonEnabled(ok);
    }
  }
  
  /**
   * Draws every GetterSetterNode as a fresh labelled checkbox: a group node is fully checked,
   * partially checked or unchecked according to its descendants, and a leaf shows its own flag.
   */
  private class GetterSetterRenderer
    extends DefaultTreeCellRenderer
  {
    GetterSetterRenderer()
    {
    }

    public Component getTreeCellRendererComponent(
      JTree tree,
      Object value,
      boolean selected,
      boolean expanded,
      boolean leaf,
      int row,
      boolean hasFocus)
    {
      // Values that are not GetterSetterNode instances fall back to the default label rendering.
      if(!(value instanceof GetterSetterNode))
      {
        return super.getTreeCellRendererComponent(
          tree, value, selected, expanded, leaf, row, hasFocus);
      }

      GetterSetterNode node = (GetterSetterNode)value;
      JLabeledCheckBox checkBox = null;

      if(!node.isLeaf())
      {
        // When no child is checked, checkBox stays null and the group is drawn below from
        // isSelected, which is false for it.
        if(node.areAnyChildrenSelected())
        {
          if(node.areAllChildrenSelected())
          {
            checkBox = new JLabeledCheckBox();
          }
          else
          {
            checkBox = getPartialCheckBox();
          }
          checkBox.checkBox.setSelected(true);
        }
      }

      // Also covers a node with no children, which isLeaf treats as a leaf and draws from its own
      // flag.
      if(checkBox == null)
      {
        checkBox = new JLabeledCheckBox();
        checkBox.checkBox.setSelected(node.isSelected());
      }

      checkBox.label.setIcon(node.getIcon());
      checkBox.label.setText(node.toString());
      checkBox.label.setHasFocus(hasFocus);
      checkBox.label.setSelected(selected);

      // Mirrors the tree's enabled state so a disabled tree shows greyed checkboxes.
      boolean enabled = tree.isEnabled();
      checkBox.label.setEnabled(enabled);
      checkBox.setEnabled(enabled);

      // setup accessibility
      checkBox.getAccessibleContext().setAccessibleName(
        checkBox.label.getText());
      // Only the focused row announces its check state, as a change from or to CHECKED, so
      // assistive tools report the row under focus.
      if(hasFocus)
      {
        boolean checked = node.isSelected();
        checkBox.getAccessibleContext().firePropertyChange(
          AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
          checked?null:AccessibleState.CHECKED,
          checked?AccessibleState.CHECKED:null);
      }

      return checkBox;
    }

    /**
     * An armed, pressed and selected model draws as a pushed-in checked box, which serves as the
     * mixed look for partly checked groups.
     */
    private JLabeledCheckBox getPartialCheckBox()
    {
      JLabeledCheckBox cb = new JLabeledCheckBox();
      ButtonModel model = cb.checkBox.getModel();
      model.setArmed(true);
      model.setPressed(true);
      model.setSelected(true);

      return cb;
    }
  }

  private class AL
    implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      Object source = e.getSource();

      // Stores the typed prefix in the state, then asks the state to refresh the node labels.
      if(source == _applyBtn)
      {
        _state.setMemberPrefix(_prefixField.getText());
        _state.refreshNodeLabels();
      }
      else 
      if(source == _selectAllButton)
      {
        DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
        GetterSetterNode root = (GetterSetterNode)model.getRoot();
        // setSelected on the root recurses into every descendant; nodeChanged on the root fires
        // treeNodesChanged, and persistSelection then runs once more directly.
        root.setSelected(true);
        model.nodeChanged(root);
        persistSelection();
      }
      else if(source == _selectNoneButton)
      {
        DefaultTreeModel model = (DefaultTreeModel)_tree.getModel();
        GetterSetterNode root = (GetterSetterNode)model.getRoot();
        root.setSelected(false);
        model.nodeChanged(root);
        _bound.setEnabled(false);
        _constrained.setEnabled(false);
        persistSelection();
      }
      else if(source == _selectSettersButton)
      {
        // The Setters button checks leaves that start with "set"; the Getters button checks both
        // the "get" and the "is" forms.
        selectAllAccessors("set");
        persistSelection();
      }
      else if(source == _selectGettersButton)
      {
        selectAllAccessors("get");
        selectAllAccessors("is");
        persistSelection();
      }

      // Move focus away from a component that has just been disabled.
      Component component = 
        KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();      
      // transferFocus moves focus on to the next focusable component.
      if(component != null && component.isEnabled() == false)
      {
        component.transferFocus();
      }
    }
  }

  /**
   * Copies each toggled option straight into the state, so the state always holds the values shown
   * on screen.
   */
  private class IL
    implements ItemListener
  {
    public void itemStateChanged(ItemEvent e)
    {
      Object source = e.getSource();

      if(source == _bound)
      {
        _state.setBound(_bound.isSelected());
      }
      else if(source == _constrained)
      {
        _state.setConstrained(_constrained.isSelected());
      }
      else if(source == _final)
      {
        _state.setFinal(_final.isSelected());
      }
      else if(source == _synchronized)
      {
        _state.setSynchronized(_synchronized.isSelected());
      }
      else if(source == _accessCombo)
      {
        // A combo change fires DESELECTED for the old item and SELECTED for the new one; skipping
        // DESELECTED stores the new modifier exactly once.
        if(e.getStateChange() == ItemEvent.DESELECTED)
        {
          return;
        }

        AccessModifierEnum mod = (AccessModifierEnum)_accessCombo.getSelectedItem();
        _state.setAccessModifier(mod);
      }
    }
  } 

  private JLabel         _treeLabel        = new JLabel();
  private JTree          _tree             = new KeyNavigableTree();
  private JLabel         _prefixLabel      = new JLabel();
  private JButton        _applyBtn         = new JButton();
  private JButton        _selectSettersButton = new JButton();
  private JButton        _selectAllButton  = new JButton();
  private JButton        _selectNoneButton = new JButton();
  private JButton        _selectGettersButton = new JButton();
  private JTextField     _prefixField      = new JTextField();
  private JLabel         _accessModLabel   = new JLabel();
  /**
   * The items are the constants from AccessModifierEnum.values(), which matches the cast applied
   * in IL.
   */
  private JComboBox      _accessCombo      = new JComboBox(AccessModifierEnum.values());
  private JLabel         _modifiers        = new JLabel();
  private JCheckBox      _final            = new JCheckBox();
  private JCheckBox      _synchronized     = new JCheckBox();
  private JLabel         _setterOptions    = new JLabel();
  private JCheckBox      _bound            = new JCheckBox();
  private JCheckBox      _constrained      = new JCheckBox();

  /**
   * Assigned in createDialog, cleared in dispose, and read by every listener through
   * persistSelection or IL.
   */
  private GetterSetterState   _state;
  /**
   * Null until createDialog builds the dialog, and null again after dispose.
   */
  private JEWTDialog     _dlg;
}
