/*
 * Wizard page where the user picks a class, filters and browses its methods in a tree, chooses
 * grouping by class and whether to copy Javadoc. initializeFromState must run first: it reads the
 * OverrideMethodState, lays out the components, loads the first tree model and only then attaches
 * listeners. Every change of class, grouping or filter text goes through updateModel, which
 * fetches the tree model for the chosen class from the state, reloads it with the current options
 * and puts it into the tree. The panel listens to that model's node changes to enable OK whenever
 * at least one method is selected.
 */
package oracle.jdeveloper.wizard.method;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.ComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import net.miginfocom.swing.MigLayout;

import oracle.ide.Ide;
import oracle.ide.controls.KeyNavigableTree;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.ui.ComponentWithTitlebar;
import oracle.javatools.ui.ControlBar;
import oracle.javatools.ui.search.PromptedTextField;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;
import oracle.jdeveloper.tree.TreeMouseAdapter;
import oracle.jdeveloper.tree.TreeMouseClickHandler;
import oracle.jdeveloper.tree.TreeSelectKeyAdapter;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public class OverrideMethodPanel extends JPanel
  implements BaliWizardPanel, TreeModelListener
{
  private GridBagLayout gridBagLayout1 = new GridBagLayout();
  private JCheckBox copyJavadoc = new JCheckBox();
  private JCheckBox groupByClass = new JCheckBox();
  private JComboBox comboClass = new JComboBox();
  private JLabel lblClass = new JLabel();
  private JLabel lblActiveClass = null;
  private JLabel lblTree = new JLabel();
  private JScrollPane scrMethods = new JScrollPane();
  private JTree treeMethods = new KeyNavigableTree();

  private SearchField filter;
    
  private OverrideMethodState state;
  
  /**
   * Any failure while building components is printed and not rethrown, so the panel is still
   * created.
   */
  public OverrideMethodPanel()
  {
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    // The tree starts with no model; one is set only by updateModel after the state is known.
    treeMethods.setModel(null);
 
    TreeSelectionModel selModel = treeMethods.getSelectionModel();
    // Single selection keeps exactly one path for the SPACE action in the filter field, which only
    // acts when one row is selected.
    selModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
  
    // Enable tooltips for the tree.
    ToolTipManager.sharedInstance().registerComponent(treeMethods);
  }
  
  private void jbInit() throws Exception
  {
    ResourceUtils.resLabel(lblClass, comboClass, Res.getString(6));
    ResourceUtils.resButton(groupByClass, Res.getString(8));

    scrMethods.setPreferredSize(new Dimension(250, 200));
    scrMethods.getViewport().add(treeMethods, null);

    // The root is hidden, and root handles are shown so top-level class nodes can still be
    // collapsed.
    treeMethods.setRootVisible(false);
    treeMethods.setShowsRootHandles(true);

    ResourceUtils.resLabel(lblTree, treeMethods, Res.getString(3));
    ResourceUtils.resButton(copyJavadoc, Res.getString(10));

    initializeFilter();
  }
  
  private void initializeFilter()
  {
    PromptedTextField textField = new PromptedTextField();
    // An insert that is exactly one space is dropped, so pressing SPACE in the filter does not
    // type into it and instead runs the SELECT action bound below; pasted text with spaces inside
    // still goes in.
    textField.setDocument(new PlainDocument()
      {
          public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException
          {
              if (!" ".equals(text))
              {
                  super.insertString(offset, text, attributes);
              }
          }            
      } );                    
      
    filter = new SearchField(textField);
    filter.setStyle(SearchField.Style.FILTER);
    filter.getTextField().setColumns(22);
    
    filter.getTextField().setPrompt("Filter");
    
    // Enter is removed from the search field's ancestor input map, so that key is not handled
    // there.
    filter.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(KeyStroke.getKeyStroke("ENTER"));

    String SELECT_ID = "SELECT_ID";
    filter.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("SPACE"), SELECT_ID);
    // Acts as a click on the selected tree node when it implements TreeMouseClickHandler, then
    // repaints so the node's new state shows while focus stays in the filter.
    filter.getActionMap().put(SELECT_ID, new AbstractAction()
    {
        public void actionPerformed(ActionEvent e)
        {
            TreePath[] selection = treeMethods.getSelectionPaths();
            if (selection != null && selection.length == 1)
            {
                TreePath selPath = selection[0];
                Object node = selPath.getLastPathComponent();
                if (node instanceof TreeMouseClickHandler)
                {
                    ((TreeMouseClickHandler)node).handleMouseClick();
                    treeMethods.revalidate();
                    treeMethods.repaint();
                }
            }
        }
    });
        
    String UP_ID = "UP_ID";
    // Up and Down are forwarded to the tree as synthetic key presses, so the user can move through
    // rows without leaving the filter field.
    filter.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), UP_ID);
    filter.getActionMap().put(UP_ID, new AbstractAction()
    {
        public void actionPerformed(ActionEvent e)
        {
            treeMethods.dispatchEvent(new KeyEvent(treeMethods, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
        }
    });
        
    String DOWN_ID = "DOWN_ID";
    filter.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), DOWN_ID);
    filter.getActionMap().put(DOWN_ID, new AbstractAction()
    {
        public void actionPerformed(ActionEvent e)
        {
            treeMethods.dispatchEvent(new KeyEvent(treeMethods, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
        }
    });
    
    // Each search rebuilds the model with the current grouping choice and the text now in the
    // filter.
    filter.addSearchListener(new SearchListener()
    {
        public void searchPerformed(SearchEvent se)
        {
            updateModel(groupByClass.isSelected());
        }
        
        public void searchCategoryChanged(SearchEvent se)
        {
        }
    });
  }

  
  /**
   * Must run after the first model is set, because the last line registers on the tree's current
   * model; a null model there would throw.
   */
  private void initListeners() 
  {
    ClassComboListener cboListener = new ClassComboListener();
    comboClass.addPropertyChangeListener(cboListener);
    comboClass.addItemListener(cboListener);

    CheckBoxListener checkListener = new CheckBoxListener();
    groupByClass.addActionListener(checkListener);
    copyJavadoc.addActionListener(checkListener);

    treeMethods.addFocusListener(new MethodsTreeListener());
    treeMethods.addMouseListener(new TreeMouseAdapter(treeMethods));
    treeMethods.addKeyListener(new TreeSelectKeyAdapter(treeMethods));
    treeMethods.getModel().addTreeModelListener(this);
  }

  public String getName()
  {
    return super.getName();
  }

  /**
   * Focus starts in the filter text so typing filters the methods at once.
   */
  protected Component getInitialFocusComponent()
  {
      return filter.getTextField();
  }

  public void initializeFromState(BaliWizardState bws)
  {
    // The cast requires the wizard to pass an OverrideMethodState.
    state = (OverrideMethodState)bws;

    copyJavadoc.setSelected(state.isCopyJavadoc());
    groupByClass.setSelected(state.isGroupByClass());
    treeMethods.setCellRenderer(state.getTreeCellRenderer());

    ComboBoxModel cbModel = state.getComboBoxModel();
    
    // create a label with the active class instead of
    // a combo box if there is only one element in the list
    lblActiveClass = new JLabel();
    // The label shows the name of the first class and is placed only when the combo model holds
    // exactly one element.
    lblActiveClass.setText(cbModel.getElementAt(0).toString());
    
    // Size 1 gives a fixed label; any other size, such as 3 classes, keeps the combo box.
    boolean usingClassCombo = cbModel.getSize() != 1;
    if (usingClassCombo)
    {
      // this will use combo class
      ResourceUtils.resLabel(lblClass, comboClass, Res.getString(6));
    }
    else
    {
      // only one class... do not use combo class
      ResourceUtils.resLabel(lblClass, lblActiveClass, Res.getString(7));
    }
    
    comboClass.setModel(cbModel);
    // No listeners are attached yet, so selecting the item here does not rebuild the tree; the
    // explicit updateModel call below does that once.
    comboClass.setSelectedItem(state.getSelectedClass());
    

    updateModel(groupByClass.isSelected());
    
    // create control bar for "Group By Class" check box
    ControlBar controlBar = new ControlBar();
    controlBar.add(groupByClass);
    
    ComponentWithTitlebar treeComponent = new ComponentWithTitlebar(scrMethods, lblTree, controlBar);
    
    // With nogrid, components flow per row: split keeps the class label and its combo or label on
    // one row, and wrap starts the next row.
    setLayout(new MigLayout("fill, insets 0, nogrid"));
    add(lblClass, "split");
    if (usingClassCombo)
      add(comboClass, "wrap, wmin 100");
    else
      add(lblActiveClass, "wrap, wmin 100, growx");
    add(filter, "gaptop 8px, wrap");
    add(treeComponent, "grow, wrap");
    add(copyJavadoc, "wrap");
    
    // listeners are initialized after the components are set up
    initListeners();
  }

  /**
   * Always accepts, since the checkbox listener already writes each option to the state as it
   * changes.
   */
  public boolean validateAndWriteToState(BaliWizardState bws)
  {
    return true;
  }
  
  private void updateTree(TreeModel mdl)
  {
    // After the swap, all rows are expanded so each class group shows its methods right away.
    treeMethods.setModel(mdl);
    IdeUtil.expandAllTreeRows(treeMethods);
  }

  /**
   * Does nothing when the combo has no selected class. Otherwise it takes the state's model for
   * that class name, reloads it with the grouping flag and filter text, and shows it; the wait
   * cursor is hidden in finally on every path.
   */
  private void updateModel(boolean group)
  {
    try 
    {
      // getSelectedItem may return null
      Object selected = comboClass.getSelectedItem();
      if (selected != null)
      {
        Ide.getWaitCursor().show();
        String clsName = comboClass.getSelectedItem().toString();
        TreeModel mdl = state.getTreeModel(clsName);
        state.loadModel(mdl, group, filter.getText());
        updateTree(mdl);
      }
    } finally 
    {
      Ide.getWaitCursor().hide();
    }
  }
  
  /**
   * Selection changes in MethodsTreeModel fire nodeChanged, so this re-checks after each one
   * whether OK should be enabled.
   */
  public void treeNodesChanged(TreeModelEvent tme)
  {
    MethodsTreeModel mdl = (MethodsTreeModel) tme.getSource();
    
    state.enableOK(mdl.getSelectionCount() > 0);
  }

  public void treeNodesInserted(TreeModelEvent tme)
  {
  }
  
  public void treeNodesRemoved(TreeModelEvent tme){
  }
  
  public void treeStructureChanged(TreeModelEvent tme)
  {
  }
  
  
  /**
   * This makes sure that the first row gets selected when tree gets focus
   */
  private final class MethodsTreeListener implements FocusListener
  {
    public void focusGained(FocusEvent e)
    {
      // make sure the first row is selected
      if (treeMethods.getSelectionCount() == 0)
      {
          // Selects the first row when the tree gets focus with nothing selected, so keyboard
          // navigation has a starting point.
          treeMethods.setSelectionInterval(0, 0);
      }
    }
    
    public void focusLost(FocusEvent e)
    {
    }
  }

  /**
   * This listener is used to recreate the tree model whenever
   * the association in the combo box changes
   */
  private final class ClassComboListener implements ItemListener, PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      // Rebuilds the tree only when the combo's model object is replaced by a different instance.
      if (e.getPropertyName().equals("model"))
      {
        Object oldObj = e.getOldValue();
        Object newObj = e.getNewValue();
        
        if (oldObj != newObj) 
        {
          updateModel(groupByClass.isSelected());
        }
      }
    }
    
    public void itemStateChanged(ItemEvent e)
    {
      // A class change fires DESELECTED for the old item and then SELECTED for the new one: the
      // panel detaches from the old model so its changes no longer toggle OK, then loads the new
      // class and attaches to its model.
      if (e.getStateChange() == ItemEvent.DESELECTED)
      {
        // remove the tree model listener
        treeMethods.getModel().removeTreeModelListener(OverrideMethodPanel.this);
      }
      else if (e.getStateChange() == ItemEvent.SELECTED)
      {
        // Enabling OK is done by hand here because showing a model fires no node change, so any
        // selection that model already holds would otherwise not be reflected.
        updateModel(groupByClass.isSelected());
        MethodsTreeModel mdl = (MethodsTreeModel) treeMethods.getModel();
        // add the tree model listener
        mdl.addTreeModelListener(OverrideMethodPanel.this);        
        // manually fire enable OK method for this case
        state.enableOK(mdl.getSelectionCount() > 0);
      }
    }
  }
  
  private final class CheckBoxListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      Object obj = e.getSource();
      
      if (obj == groupByClass)
      {
        // Regroups the tree at once and records the choice in the state.
        boolean grouped = groupByClass.isSelected();
        updateModel(grouped);
        state.setGroupByClass(grouped);
      }
      
      if (obj == copyJavadoc)
      {
        state.setCopyJavadoc(copyJavadoc.isSelected());
      }
    }
  }
}
