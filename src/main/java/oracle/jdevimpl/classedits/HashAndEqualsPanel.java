/*
 * Builds the content of the hash and equals dialog: a field-selection tree above a wrapped warning
 * line. createDialog must be called with a state before the dialog is shown; it fills the tree
 * from that state, puts the panel inside a JEWTDialog and copies the starting selection into the
 * state. After that, every tree-node change or key press in the tree pushes the current selection
 * into the state again and enables OK only when at least one node is chosen. When the dialog
 * closes, the state is validated, and a failure blocks the close unless the user confirms.
 */
package oracle.jdevimpl.classedits;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.text.WordWrapper;
import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;

/**
 * The panel with the major UI controls for the Implement Hash and equals 
 * dialog.
 */
class HashAndEqualsPanel
  extends JPanel
  implements VetoableChangeListener
{
  private FieldSelectionPanel       _fieldsPanel = new FieldSelectionPanel();
  private StatusPanel               _warning     = new StatusPanel();
  /**
   * Created lazily by getTreeInteractionHandler, so the same instance is registered in jbInit and
   * removed in dispose; removing a different instance would leave the listeners attached.
   */
  private TreeInteractionHandler    _treeInteractionHandler;
  private HashAndEqualsState        _state;
  private JEWTDialog                _dialog;

  public HashAndEqualsPanel()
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
  
  /**
   * _state must be assigned before initializeFromState, which reads it. persistSelection comes
   * after _dialog is assigned so that enableOKButton can reach the OK button.
   */
  JEWTDialog createDialog(HashAndEqualsState state,
                                 String             title)
  {
    _state = state;
    initializeFromState();
    
    // 7 = OK, Cancel and Help buttons
    _dialog = new JEWTDialog(Ide.getMainWindow(), title, 7);
    _dialog.addVetoableChangeListener(this);
    _dialog.setContent(this);
    _dialog.setResizable(true);
    _dialog.pack();

    // persist the initialized selection in the case where the unchanged
    // default one is selected by the user as OK.
    persistSelection();
    return _dialog;
  }

  /**
   * Detaches this panel from the dialog and the shared handler from the tree, then drops
   * references. After this _fieldsPanel and _state are null, so a later persistSelection or
   * vetoableChange call would throw NullPointerException.
   */
  void dispose()
  {
    if (_dialog != null)
    {
      _dialog.removeVetoableChangeListener(this);
      _dialog = null;
    }
    
    _fieldsPanel.removeTreeKeyListener(getTreeInteractionHandler());
    _fieldsPanel.removeTreeModelListener(getTreeInteractionHandler());
    _fieldsPanel.dispose();
    _fieldsPanel = null;
    _state   = null;
    
  }
  
  private void initializeFromState()
  {
    _fieldsPanel.initializeTree(_state.getFields(), _state.getSelectedField()); 
    // Message 38 is shown when both methods already exist, 36 when only equals() does and 37 when
    // only hashCode() does. With neither, the label keeps its initial empty text and stays hidden.
    if (_state.hasEqualsMethod())
        if (_state.hasHashCodeMethod())
          _warning.setText(ClassEditsArb.getString(38));
        else
          _warning.setText(ClassEditsArb.getString(36));          
    else
      if (_state.hasHashCodeMethod())
        _warning.setText(ClassEditsArb.getString(37));
        
    _warning.setVisible(_warning.getText().length() > 0);
  }
  
  private void enableOKButton(boolean ok)
  {
    // Before createDialog assigns _dialog there is no button yet, so the call is skipped.
    if (_dialog != null)
      _dialog.setOKButtonEnabled(ok);   
  }
  
  /** 
   * Persist the selection for later processing.
   */
  private void persistSelection()
  {
    // The array is stored in the state as returned. With two fields ticked, nodes.length is 2 and
    // OK is enabled; unticking both gives 0 and disables OK.
    MemberNode[] nodes = _fieldsPanel.getSelectedNodes();
    _state.setSelection(nodes);
    enableOKButton(nodes.length > 0);
  }
  
  /**
   * Initialize the widgets on the panel.
   */  
  private void jbInit()
    throws Exception
  {    
    _fieldsPanel.setListLabel(ClassEditsArb.getString(35));
    _fieldsPanel.showMoveButtons(false);
    _fieldsPanel.addTreeModelListener(getTreeInteractionHandler());
    _fieldsPanel.addTreeKeyListener(getTreeInteractionHandler());

    add(_fieldsPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
    add(_warning, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
  }

  private TreeInteractionHandler getTreeInteractionHandler()
  {
    if (_treeInteractionHandler == null)
      _treeInteractionHandler = new TreeInteractionHandler();
    return _treeInteractionHandler;
  }

  /**
   * Implementation of the VetoListener. The state is validated when the
   * dialog closes; the user may confirm to continue despite a failure.
   *
   * @param evt
   * @throws PropertyVetoException
   */
  public void vetoableChange(PropertyChangeEvent evt)
    throws PropertyVetoException
  {
    // Only the dialog-closing event is checked; other vetoable changes pass through. On a
    // ValidationException its message goes into a confirm dialog. Confirming lets the close go
    // ahead, and declining throws PropertyVetoException, which vetoes it.
    if (JEWTDialog.isDialogClosingEvent(evt))
      try
      {
        _state.validate();
      }
      catch (HashAndEqualsState.ValidationException ex)
      {
        if (! MessageDialog.confirm(this, ex.getMessage(), "Confirm", null))
          throw new PropertyVetoException(ex.getMessage(), evt);
      }
  }

  private class StatusPanel
    extends JPanel
  {
    final JLabel        icon  = new JLabel();
    final JWrappedLabel label = 
                      new JWrappedLabel(WordWrapper.getTextWrapper(), "");

    StatusPanel()
    {
      super(new GridBagLayout());

      label.setPreferredAspectRatio(10f);

      icon.setIcon(OracleIcons.getIcon("warning.png"));

      // The icon keeps its natural size, anchored top-left with a 5-pixel gap on its right. The
      // label takes the remaining width and height, so long messages wrap beside it.
      add(icon, 
              new GridBagConstraints(0, 0, 
                                     1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                     GridBagConstraints.NONE, 
                                     new Insets(0, 0, 0, 5), 0, 0));
      add(label, 
              new GridBagConstraints(1, 0, 
                                     1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                     GridBagConstraints.BOTH, 
                                     new Insets(0, 0, 0, 0), 0, 0));
    }
    
    void setText(String text)
    {
      label.setText(text);
    }
    
    String getText()
    {
      return label.getText();
    }
  }
  
  /**
   * Event manager for changed selections.
   */  
  private class TreeInteractionHandler
    extends KeyAdapter
    implements TreeModelListener
  {
      /**
       * Key presses cover selection changes made from the keyboard, while treeNodesChanged covers
       * changes to existing nodes. Insert, remove and structure events are ignored, so only these
       * two paths refresh the stored selection.
       */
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
      
      public void treeStructureChanged(TreeModelEvent e)
      { /* ignore */ }  
  }
}
