package oracle.jdeveloper.wizard.method;

import java.awt.Component;
import java.awt.Font;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.swing.ButtonModel;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.OffsetNavigationPoint;
import oracle.ide.controls.JLabeledCheckBox;
import oracle.ide.controls.OverlayIcon;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.navigation.NavigationManager;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.VersionNumber;
import oracle.ide.vcs.VCSManager;
import oracle.ide.vcs.VCSTask;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.java.JavaArb;
import oracle.jdevimpl.java.util.CodeGenUtil;
import oracle.jdevimpl.java.util.ElementFinder;

/**
 * This class is responsible for maintaining the state of the Override
 * Method wizard's user interface and for implementing the methods selected
 * by the user.
 */
public class OverrideMethodState implements BaliWizardState 
{
  public OverrideMethodState(Context context)
  {
    _context = context;
    _project = context.getProject();
    _javaNode = getJavaNode();
    _javaManager = JavaManager.getJavaManager(_project);
  }

  /******************************************************************
   * Public methods 
   *****************************************************************/

  /**
   * Return the combo box model containing the classes of this source file.
   * @return The combo box model.
   */
  public ComboBoxModel getComboBoxModel()
  {
    if (_comboModel == null) 
    {
      loadData();
    }
    return _comboModel;
  }

  /**
   * Return the tree model for the specified class.
   * @return The tree model.
   */
  public TreeModel getTreeModel(String clsName)
  {
    if (_clsHash == null) 
    {
      loadData();
    }
    // Returns null for a name that has no model, such as an interface.
    return (TreeModel)_clsHash.get(clsName);
  }

  /**
   * Return the current tree model associated with the selected class.
   * @return The tree model.
   */
  public TreeModel getCurrentTreeModel()
  {
    if (_clsHash == null) 
    {
      loadData();
    }
    // Uses the combo model's selection, which is not necessarily the value held in _selectedClass.
    String clsName = (String)_comboModel.getSelectedItem();
    return clsName != null ? getTreeModel(clsName) : null;
  }

  /**
   * Load the model with data from the specified source file.
   * @param mdl - The TreeModel to load.
   * @param group - Determines whether to group methods by class.
   */
  public void loadModel(TreeModel mdl, boolean group, String filter)
  {
    ((MethodsTreeModel)mdl).loadModel(group, filter);
  }

  /**
   * Return whether or not this tree model has been loaded with data.
   * @param mdl - The TreeModel to check.
   */
  public boolean isModelLoaded(TreeModel mdl)
  {
    return ((MethodsTreeModel)mdl).isLoaded();
  }

  /**
   * Return the project for this object.
   * @return The project
   */
  public Project getProject()
  { 
    return _project; 
  }

  /**
   * Return whether or not to copy the javadoc comment when implementing
   * the method.
   * @return True if javadoc should be copied.
   */
  public boolean isCopyJavadoc()
  { 
    return _copyJavadoc; 
  }

  /**
   * Set whether or not to copy the javadoc comment when implementing
   * the method.
   * @param copy - Specify true to copy javadoc; otherwise false.
   */
  public void setCopyJavadoc(boolean copy)
  { 
    _copyJavadoc = copy; 
  }

  /**
   * Return whether or not to group methods by class.
   * @return True if methods are grouped by class.
   */
  public boolean isGroupByClass()
  { 
    return _groupByClass; 
  }

  /**
   * Set whether or not to group methods by class.
   * @param group - Specify true to group methods by class; otherwise false.
   */
  public void setGroupByClass(boolean group)
  { 
    _groupByClass = group; 
  }

  /**
   * Set the name of the selected class.
   * @param cls - The name of the class.
   */
  public void setSelectedClass(String cls)
  {
    _selectedClass = cls;
  }

  /**
   * Return the name of the selected class.
   * @return The name of the class.
   */
  public String getSelectedClass()
  {
    return _selectedClass;
  }

  /** Set the dialog this class controls */
  void setDialog(JEWTDialog dlg)
  {
    // Only the first dialog is kept. updateOK then applies any OK state set before the dialog
    // existed.
    if (_dlg == null) 
    {
      _dlg = dlg;
      updateOK();
    }
  }

  /** Enable the OK button */
  public void enableOK(boolean enabled)
  {
    // The flag is stored even without a dialog so that setDialog can apply it later.
    _okEnabled = enabled;
    updateOK();
  }

  private void updateOK()
  {
    if (_dlg != null)
    {
      _dlg.setOKButtonEnabled(_okEnabled);
    }
  }

  /**
   * Return the TreeCellRenderer responsible for rendering tree nodes.
   * @return The TreeCellRenderer
   */
  public TreeCellRenderer getTreeCellRenderer()
  {
    if (_renderer == null) 
    {
      _renderer = new CheckboxNodeRenderer();
    }
    return _renderer;
  }

  /**
   * Override methods selected by the user.
   */
  public void commitWizardState()
  {
    // A read-only file is checked out before any edit, and a failed or cancelled checkout leaves
    // the source untouched.
    if (!ensureAccessible()) 
    {
      return;
    }
    JavaClass cls = null;
    if (_comboModel != null) 
    {
      MethodsTreeModel mdl = (MethodsTreeModel)getCurrentTreeModel();
      if (mdl != null) 
      {
        ClassTreeNode root = (ClassTreeNode)mdl.getRoot();
        cls = root.getJavaClass();
        // Only classes backed by source can be edited; for others no transaction is opened and
        // nothing is implemented.
        if (cls.isSourceElement()) 
        {
          SourceClass sourceClass = (SourceClass)cls.getSourceElement();
          SourceFile file = sourceClass.getOwningSourceFile();
          SourceTransaction transaction = file.getTransaction();
          // reuse an already active transaction, otherwise start a new one
          if (transaction == null) 
          {
            // A transaction that was already open is committed or aborted here just like one
            // started by this call.
            transaction = file.beginTransaction();
          }
          try 
          {
            Enumeration mthds = mdl.getSelectedElements();
            while (mthds.hasMoreElements()) 
            {
              MethodTreeNode mthd = (MethodTreeNode)mthds.nextElement();
              JavaMethod javaMethod = (JavaMethod)mthd.getUserObject();
              // Only the abstract bit is cleared, so the generated method keeps the inherited
              // access and other modifiers but gets a body; for example public abstract (0x401)
              // becomes public (0x1).
              int modifiers = javaMethod.getModifiers() & 
                             ~Modifier.ABSTRACT;
              SourceMethod srcMethod = 
                     CodeGenUtil.implementMethod(javaMethod, sourceClass, 
                                  modifiers, isCopyJavadoc());
              // don't add Override annotation for interface methods
              JavaClass originalOwner = javaMethod.getOwningClass();
              if (originalOwner != null && !originalOwner.isInterface()) 
              {
                addOverrideAnnotation(file, srcMethod);
              }
              // set the reference to the last implemented method to be 
              // navigated to later
              _refMethod = mthd.getJavaMethod();
            }
            _javaManager.commitTransaction(transaction, 
                                new TransactionDescriptor(Res.getString(0)));
            // Clearing the reference after the commit tells the finally block not to abort; if
            // implementing or annotating any method throws first, the whole transaction is aborted
            // and no partial set of methods is written.
            transaction = null;
          } 
          finally 
          {
            // The reference is non-null only when the commit was not reached.
            if (transaction != null) 
            {
              transaction.abort();
              transaction = null;
            }
          }
        }
      }
    } 
    
    // Set only from the last node of the selection loop. The method is looked up again on the
    // class by name and parameter types, so the offsets come from the source as it is after the
    // commit.
    if (_refMethod != null)
    {
      // If neither the name nor the method body can be found, the point is created at offset -1
      // with length 0.
      int startOffset = -1, endOffset = -1;
      JavaMethod javaMethod = 
               cls.getDeclaredMethod(_refMethod.getName(), 
                                     _refMethod.getParameterTypes());
      SourceMethod srcMethod = javaMethod != null ? 
                               (SourceMethod)javaMethod.getSourceElement() : 
                               null;
      SourceName sourceName = srcMethod != null ? 
                              srcMethod.getNameElement() : 
                              null;
      if (sourceName != null) 
      {
        startOffset = sourceName.getStartOffset();
        endOffset = sourceName.getEndOffset();
      } 
      else if (srcMethod != null) 
      {
        startOffset = srcMethod.getStartOffset();
        endOffset = srcMethod.getEndOffset();
      }

      // navigate to the last implemented method
      NavigationManager mgr = NavigationManager.getNavigationManager();
      OffsetNavigationPoint point = 
         new OffsetNavigationPoint(_context, startOffset, endOffset - startOffset);
      // Navigation errors are only printed, because the methods are already committed by this
      // point.
      try
      {
        if (mgr != null) 
        {
          mgr.navigateTo(point, true);
        } 
        else 
        {
          point.navigate();
        }
      } 
      catch (Exception e) 
      {
        e.printStackTrace();
      }
    } 
  }


  /******************************************************************
   * Private methods 
   *****************************************************************/

  private void loadData()
  {
    // Both collections are created here on the first call, so after that the null checks in the
    // getters no longer trigger a reload.
    if (_clsHash == null) 
    {
      _clsHash = new HashMap();
    }
    if (_comboModel == null) 
    {
      _comboModel = new DefaultComboBoxModel();
    }
    if (_javaNode != null) 
    {
      if (_srcFile == null) 
      {
        _srcFile = _javaManager.getSourceFile(_javaNode.getURL());
      }
      if (_srcFile != null) 
      {
        // the class that owns the currently selected element
        SourceClass activeClass = 
          ElementFinder.getOwningClassFromContext(_context);
        // The file's classes are listed only when the context has an owning class; without one the
        // combo stays empty unless the anonymous branch below adds an entry.
        if (activeClass != null) 
        {
          // the qualified name is used as the text of each entry
          String defName = activeClass.getQualifiedName();
          // add an entry for each class declared in the file
          JavaClass[] classes = getAllClasses(_srcFile);
          if (classes != null) 
          {
            for (int i = 0; i < classes.length; i++) 
            {
              JavaClass cls = classes[i];
              TreeModel mdl = (TreeModel)createTreeModel(cls);
              // Interfaces, arrays and primitives get no model, so they never appear in the combo.
              if (mdl != null) 
              {
                String clsName = cls.getQualifiedName();
                // Preselects the entry whose qualified name matches the class at the context.
                if (clsName.equals(defName)) 
                {
                  _selectedClass = clsName;
                }
                _comboModel.addElement(clsName);
                _clsHash.put(clsName, mdl);
              }
            }
          }
        }

        // An anonymous class gets an entry keyed by its formatted display name rather than its
        // qualified name, so getTreeModel must be called with that display name. It replaces any
        // selection made above.
        if (activeClass != null && activeClass.isAnonymous()) 
        {
          // anonymous classes get an extra entry, which becomes the selection
          TreeModel mdl = (TreeModel)createTreeModel(activeClass);
          if (mdl != null) 
          {
            String clsName = activeClass.getQualifiedName();
            String displayName = 
              Res.format(31, clsName);
            _selectedClass = displayName;
            _comboModel.addElement(displayName);
            _clsHash.put(displayName, mdl);
          }
        }
      }
      // Falls back to the first entry; stays null when the combo is empty.
      if (_selectedClass == null && _comboModel.getSize() > 0) 
      {
        _selectedClass = (String)_comboModel.getElementAt(0);
      }
    }
  }

  /**
   * Each top-level class is followed by all of its nested classes, depth first; A{B{C}}, D gives
   * A, B, C, D. Returns null only for a null file.
   */
  private JavaClass[] getAllClasses(SourceFile srcFile)
  {
    if (srcFile == null) 
    {
      return null;
    }
    ArrayList lst = new ArrayList();
    Iterator classes = srcFile.getClasses().iterator();
    while (classes.hasNext()) 
    {
      JavaClass thisClass = (JavaClass)classes.next();
      lst.add(thisClass);
      getContainedClasses(thisClass, lst);
    }
    return (JavaClass[])lst.toArray(new JavaClass[lst.size()]);
  }

  private void getContainedClasses(JavaClass cls, ArrayList list)
  {
    Iterator inners = cls.getDeclaredClasses().iterator();
    while (inners.hasNext()) 
    {
      JavaClass thisClass = (JavaClass)inners.next();
      list.add(thisClass);
      getContainedClasses(thisClass, list);
    }
  }

  // return null if the model could not be created; specifically if
  // the specified class is an interface, an array or a primitive
  private TreeModel createTreeModel(JavaClass cls)
  {
    TreeModel mdl = null;

    // create the tree model for the class 
    if (!cls.isInterface() &&
        !cls.isArray() &&
        !cls.isPrimitive()) 
    {
      // The model needs the root and the root needs the model, so the root is built first and
      // linked afterwards.
      ClassTreeNode root = new ClassTreeNode(cls, null, null);
      mdl = new MethodsTreeModel(root);
      root.setModel((MethodsTreeModel)mdl);
    }
    return mdl;
  }
  
  private void addOverrideAnnotation(SourceFile file, 
                                     SourceMethod srcMethod)
  {
    // determine the jdk version
    JProjectLibraries libs = 
      JProjectLibraries.getInstance(_context.getProject());
    // @Override is added only when the project JDK passes the isAfter check against 1.5, since
    // annotations require Java 5 or later.
    if (libs.getJdkVersionNumber().isAfter(new VersionNumber("1.5"), true)) 
    {
      SourceAnnotation annotation = 
        file.getFactory().createAnnotationFromText("@Override");
      // The annotation is attached inside the transaction that is open in commitWizardState.
      annotation.addSelf(srcMethod);
    }
  }

  
  /** Returns the underlying JavaSourceNode of the active context. */
  private JavaSourceNode getJavaNode()
  {
    // The context element is checked before the context node, so a selected Java source element
    // takes priority; the result is null when there is no context or project.
    JavaSourceNode javaSourceNode = null;
    if ((_context != null) && (_context.getProject() != null))
    {
      Element element = _context.getElement();
      if (element instanceof JavaSourceNode) 
      {
        javaSourceNode = (JavaSourceNode) element;
      } 
      else
      {
        Node node = _context.getNode();
        if (node instanceof JavaSourceNode) 
        {
          javaSourceNode = (JavaSourceNode) node;
        }
      }
    }
    return javaSourceNode;
  }

  // returns false if the operation is cancelled by the user or does not
  // complete
  private boolean ensureAccessible()
  {
    // The node is looked up again from the context instead of using the value cached at
    // construction.
    Node node = getJavaNode();
    if (node.isReadOnly())  
    {
      try 
      {
        VCSManager vcsMgr = VCSManager.getVCSManager();
        if (vcsMgr != null) 
        {
          VCSTask task = new VCSTask(new URL [] {node.getURL()}) {};
          Future f = vcsMgr.checkOutUsingUI(task);
          // if the checkout fails, report it and stop processing
          if (!((Boolean)f.get()).booleanValue())  
          {
            MessageDialog.error(Ide.getMainWindow(),
                                Res.format(30, 
                                           URLFileSystem.getPlatformPathName(node.getURL())), 
                                Res.getString(29), null);
            return false;
          }
        }
      } 
      catch (CancellationException ce) 
      {
        // cancelled
        return false;
      }
      catch (Exception e) 
      {
        e.printStackTrace();
        return false;
      }
    }
    return true;
  }

  ValidationMessage validate()
  {
    // Checks run in order: no Java node, read-only and unversioned, unparsable source, no classes.
    // A read-only but versioned file passes, because commitWizardState can check it out. Null
    // means the state is valid.
    JavaSourceNode node = getJavaNode();
    if (node == null) 
    {
      return new ValidationMessage(Res.getString(22), 
                                   Res.getString(23));
    }
    URL url = node.getURL();
    VCSManager vcsMgr = VCSManager.getVCSManager();
    if (node.isReadOnly() &&
        (vcsMgr == null || !vcsMgr.isVersioned(url))) 
    {
      return new ValidationMessage(Res.getString(20), 
                                   Res.getString(21));
    }
    SourceFile file = _javaManager.getSourceFile(url);
    if (file == null) 
    {
      return new ValidationMessage(Res.getString(18), 
                                   Res.getString(19));
    }
    // interfaces get no methods to override, so a file of interfaces only has no classes here
    boolean classes = false;
    for (JavaClass cls : getAllClasses(file))
      classes |= !cls.isInterface();
    if (!classes) 
    {
      return new ValidationMessage(Res.getString(27), 
                                   Res.format(28, 
                                              URLFileSystem.getPlatformPathName(node.getURL())));
    }
    return null;
  }

  /** A tree cell renderer which can display checkbox-states .*/
  private class CheckboxNodeRenderer extends DefaultTreeCellRenderer 
  {
    CheckboxNodeRenderer() {}

    // Replace the default component in the Tree with a JLabeledCheckBox.
    public Component getTreeCellRendererComponent(JTree tree, Object value, 
                         boolean selected, boolean expanded, 
                         boolean leaf, int row, boolean hasFocus) 
    {
      Component renderer = null;
      boolean nodeSelected = false;
      if (value instanceof MethodTreeNode) 
      {
        MethodTreeNode methodNode = (MethodTreeNode)value;
        JLabeledCheckBox checkBox = new JLabeledCheckBox();
        if (methodNode.isAbstractAndUnimplemented()) 
        {
          // Fonts are cached on the renderer. normalFont is taken from the tree only while an
          // abstract node is rendered, so non-abstract rows keep the checkbox's own font until
          // such a node has been drawn.
          if (abstractFont != null)
          {
            checkBox.label.setFont(abstractFont);
          } 
          else if (normalFont == null)
          {
            normalFont = tree.getFont();
          }
          // normalFont could still be null
          // abstractFont might not be null
          if (abstractFont == null && normalFont != null) 
          {
            // The bold variant is derived once and reused for every later abstract row.
            abstractFont = normalFont.deriveFont(Font.BOLD);
            checkBox.label.setFont(abstractFont);
          }
        } 
        else 
        {
          if (normalFont != null)
          {
            checkBox.label.setFont(normalFont);
          }
        }
        Icon icon = null;
        if (methodNode.isAbstractAndUnimplemented()) 
        {
          icon = abstractIcon;
        }

        // pick the icon matching the method's access, overlaid when abstract
        if (methodNode.isProtected()) 
        {
          checkBox.label.setIcon(icon == null ? protectedIcon : 
                                 new OverlayIcon(protectedIcon, abstractIcon));
        } 
        else if (methodNode.isPrivate()) 
        {
          checkBox.label.setIcon(icon == null ? privateIcon : 
                                 new OverlayIcon(privateIcon, abstractIcon));
        } 
        else if (methodNode.isPublic()) 
        {
          checkBox.label.setIcon(icon == null ? publicIcon : 
                                 new OverlayIcon(publicIcon, abstractIcon));
        } 
        else 
        {
          checkBox.label.setIcon(icon == null ? packageIcon : 
                                 new OverlayIcon(packageIcon, abstractIcon));
        }
        checkBox.checkBox.setSelected(methodNode.isSelected());

        checkBox.label.setText(methodNode.getSignature());
        checkBox.label.setHasFocus(hasFocus);
        checkBox.label.setSelected(selected);

        boolean enabled = tree.isEnabled();
        checkBox.label.setEnabled(enabled);
        checkBox.setEnabled(enabled);
        nodeSelected = methodNode.isSelected();
        renderer = checkBox;
      }
      //we display class nodes as checkBoxes
      //with an status of "partial"
      else if (value instanceof ClassTreeNode && !((DefaultMutableTreeNode) value).isRoot())
      {
        ClassTreeNode classNode = (ClassTreeNode)value;
        boolean isIface = classNode.isInterface();

        int numChildrenSelected = classNode.getSelectedChildCount();
        nodeSelected = classNode.isSelected();
        JLabeledCheckBox checkBox;
       
        // Some children are selected but the node itself is not, so the partial look is used.
        if (numChildrenSelected > 0 && !nodeSelected)
        {
          //partial selection, display status-checkbox
          checkBox = getPartialCheckBox();
        }
        else
        {
          //create regular checkBox, if selection was performed
          checkBox = new JLabeledCheckBox();
          // A regular box shows the node's own selection, without the pressed look that marks a
          // partial selection.
          ButtonModel model = checkBox.checkBox.getModel();
          model.setSelected(nodeSelected);
          model.setArmed(false);
          model.setPressed(false);
        }

        checkBox.label.setIcon( OracleIcons.getIcon(isIface ? "interface.png" : "class.png") );
        checkBox.label.setText(classNode.toString() );
        checkBox.label.setHasFocus(hasFocus);
        checkBox.label.setSelected(selected);
        renderer = checkBox;
      }
      else 
      { 
        // get the default renderer for the non-checkbox node
        if (genericRenderer == null) 
        {
          genericRenderer = new DefaultTreeCellRenderer();
        }
        renderer = genericRenderer.getTreeCellRendererComponent(
                          tree, value, selected, expanded, leaf, row,
                          hasFocus);
      }

      // Tell assistive technology about the checkbox state.
      // Use firePropertyChange to communicate a state transition.
      if (renderer instanceof JLabeledCheckBox) 
      {
        JLabeledCheckBox cb = (JLabeledCheckBox)renderer;
        cb.getAccessibleContext().setAccessibleName(cb.label.getText());
        if (hasFocus) 
        {
          // Only the focused row announces a change: null to CHECKED when the node is selected,
          // CHECKED to null otherwise. Rows from the generic renderer announce nothing.
          cb.getAccessibleContext().firePropertyChange(
              AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
              nodeSelected ? null : AccessibleState.CHECKED, 
                      nodeSelected ? AccessibleState.CHECKED : null);
        }
      }
      return renderer;
    }

    // Load the icon.
    private Icon _loadIcon(String iconFile) 
    {
      URL url = getClass().getResource(iconFile);
      if (url == null) 
      {
        return null;
      } 
      else 
      {
        return new ImageIcon(url);
      }
    }

    // Icons
    Icon protectedIcon = JavaArb.getIcon(61);
    Icon privateIcon = JavaArb.getIcon(62);
    Icon publicIcon = JavaArb.getIcon(60);
    Icon packageIcon = JavaArb.getIcon(63);
    Icon abstractIcon = JavaArb.getIcon(66);

    Font normalFont;
    Font abstractFont;

    // default renderer for nodes that do not use checkboxes
    DefaultTreeCellRenderer genericRenderer;
  }

  /**
   * Armed, pressed and selected together give the box a pressed-in checked look, which tells a
   * partial selection apart from a full one.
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


  /******************************************************************
   *  Private data members
   *****************************************************************/
  private boolean _copyJavadoc;
  private boolean _groupByClass;
  private DefaultComboBoxModel _comboModel;
  private String _selectedClass;
  private TreeCellRenderer _renderer;
  private HashMap _clsHash;
  private Project _project;
  private Node _javaNode;
  private Context _context;

  private JavaManager _javaManager;
  private SourceFile _srcFile;
  private JavaMethod _refMethod;
  private JEWTDialog _dlg;
  private boolean _okEnabled;

  /**
   * Carries the title and message for the error dialog shown by the wizard; the help topic stays
   * null unless it is set.
   */
  final class ValidationMessage
  {
    ValidationMessage(String title, String msg)
    {
      _title = title;
      _message = msg;
    }
    String getTitle()
    {
      return _title;
    }
    String getMessage()
    {
      return _message;
    }
    private void setHelpTopic(String topicId)
    {
      _helpTopic = topicId;
    }
    String getHelpTopic()
    {
      return _helpTopic;
    }

    private final String _title;
    private final String _message;
    private String _helpTopic;
  }
}
