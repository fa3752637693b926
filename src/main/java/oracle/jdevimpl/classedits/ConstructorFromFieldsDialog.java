package oracle.jdevimpl.classedits;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.util.ResourceUtils;

/**
 * The panel of the Generate Constructor from Fields dialog: the fields to take,
 * in the order of the constructor's parameters, and the constructor's scope.
 */
class ConstructorFromFieldsDialog
  extends JPanel
{
  private FieldSelectionPanel         _fieldsPanel = new FieldSelectionPanel();
  private JLabel                      _scopeLabel  = new JLabel();
  private JComboBox                   _scopeCombo  = new JComboBox(AccessModifierEnum.values());
  private TreeInteractionHandler      _treeInteractionHandler;
  private ConstructorsFromFieldsState _state;
  private JEWTDialog                  _dialog;

  public ConstructorFromFieldsDialog()
  {
    super(new GridBagLayout());
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  JEWTDialog createDialog(ConstructorsFromFieldsState state,
                          String                      title)
  {
    // The state must be set before the tree and the combo are filled, since
    // their listeners write into it.
    _state = state;
    _fieldsPanel.initializeTree(_state.getFields(), _state.getSelectedField());
    _scopeCombo.setSelectedItem(_state.getAccessModifier());

    // 7 = OK, Cancel and Help buttons
    _dialog = new JEWTDialog(Ide.getMainWindow(), title, 7);
    _dialog.setContent(this);
    _dialog.setResizable(true);
    _dialog.pack();

    // persist the initialized selection in the case where the unchanged
    // default one is selected by the user as OK.
    persistSelection();
    return _dialog;
  }

  void dispose()
  {
    _dialog = null;
    _fieldsPanel.removeTreeKeyListener(getTreeInteractionHandler());
    _fieldsPanel.removeTreeModelListener(getTreeInteractionHandler());
    _fieldsPanel.dispose();
    _fieldsPanel = null;
    _state = null;
  }

  private void enableOKButton(boolean ok)
  {
    if (_dialog != null)
      _dialog.setOKButtonEnabled(ok);
  }

  /**
   * Persist the selection, in its current order, for later processing.
   */
  private void persistSelection()
  {
    MemberNode[] nodes = _fieldsPanel.getSelectedNodes();
    _state.setSelection(nodes);
    // OK is enabled only while at least one field is selected.
    enableOKButton(nodes.length > 0);
  }

  private void jbInit()
    throws Exception
  {
    // The field panel's own texts (keys 23-27) are this dialog's.
    _fieldsPanel.showMoveButtons(true);
    _fieldsPanel.addTreeModelListener(getTreeInteractionHandler());
    _fieldsPanel.addTreeKeyListener(getTreeInteractionHandler());

    ResourceUtils.resLabel(_scopeLabel, _scopeCombo, ClassEditsArb.getString(21));
    _scopeCombo.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        if (e.getStateChange() == ItemEvent.SELECTED && _state != null)
          _state.setAccessModifier((AccessModifierEnum) _scopeCombo.getSelectedItem());
      }
    });

    JPanel scope = new JPanel(new GridBagLayout());
    scope.add(_scopeLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 5), 0, 0));
    scope.add(_scopeCombo, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 10, 0));

    add(_fieldsPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    add(scope, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
  }

  private TreeInteractionHandler getTreeInteractionHandler()
  {
    if (_treeInteractionHandler == null)
      _treeInteractionHandler = new TreeInteractionHandler();
    return _treeInteractionHandler;
  }

  /**
   * Event manager for changed selections and order.
   */
  private class TreeInteractionHandler
    extends KeyAdapter
    implements TreeModelListener
  {
      public void keyPressed(KeyEvent e)
      {
        persistSelection();
      }

      public void treeNodesChanged(TreeModelEvent e)
      {
        persistSelection();
      }

      public void treeNodesInserted(TreeModelEvent e)
      { /* ignore */ }

      public void treeNodesRemoved(TreeModelEvent e)
      { /* ignore */ }

      // Up and Down re-order the children of the root.
      public void treeStructureChanged(TreeModelEvent e)
      {
        persistSelection();
      }
  }
}
