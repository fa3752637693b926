/*
 * Edits the application templates kept in a set of template directories, as a tree of pages with
 * one page per templates root, application and project, plus buttons to add a directory, create a
 * child and delete the selected node. On entry, each directory's templates data is copied, and the
 * tree is built from the copies. The directory list, the data nodes and the copies are stored in
 * the traversable context under three keys, and every handler reads and replaces them there. Apply
 * compares each copy with its original, writes back any copy that changed, and then either saves
 * or deletes the backing node. Exit hands the edited directory list back to the template manager.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.TechnologyScope;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.ApplyListener;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.MDDAdapter;
import oracle.ide.panels.MDDEvent;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.model.TechnologiesPanel;
import oracle.jdeveloper.resource.CommandArb;

/**
 * MDD panel for editing the application templates found in the
 * configured template directories.
 */
@Deprecated
final class EditTemplatesPanel extends MDDPanel {

    private static final String HELP_ID = "f1_idededittemplatesmain_html";
    /**
     * Context keys for the directory URL array, the data-node array and the copied-templates
     * array. The class-name prefix keeps them apart from other keys in the shared context. The
     * node and template arrays are parallel: index i of one always belongs with index i of the
     * other.
     */
    private static final String KEY_PATHS = EditTemplatesPanel.class.getName() + "-paths";
    private static final String KEY_NODES = EditTemplatesPanel.class.getName() + "-nodes";
    private static final String KEY_TEMPLATES =
        EditTemplatesPanel.class.getName() + "-templates";
    /**
     * Static, so every instance of the panel shares it. It starts at the product home directory
     * and becomes the folder the next directory chooser opens at, because each successful choice
     * in the add-path handler overwrites it.
     */
    private static URL _lastUrl = URLFactory.newDirURL(Ide.getProductHomeDirectory());
    /**
     * Labels for the three buttons come from resource strings. Which buttons are enabled is
     * decided in EventAdapter.traversableEntered from the page that is currently shown.
     */
    private final JButton _addPathButton = new JButton();
    private final JButton _newButton = new JButton();
    private final JButton _deleteButton = new JButton();

    EditTemplatesPanel() {
        setHelpID(HELP_ID);

        // One adapter serves as the MDD listener, the apply listener and the action listener for
        // all three buttons. It can do this because it keeps the current context and page, which
        // it caches whenever a page is entered.
        EventAdapter eventAdapter = new EventAdapter();
        addMDDListener(eventAdapter);
        addApplyListener(eventAdapter);
        
        _addPathButton.addActionListener(eventAdapter);
        _newButton.addActionListener(eventAdapter);
        _deleteButton.addActionListener(eventAdapter);

        ResourceUtils.resButton(_addPathButton, AppTemplateArb.getString(1));
        ResourceUtils.resButton(_newButton, CommandArb.getString(30));
        ResourceUtils.resButton(_deleteButton, CommandArb.getString(31));

        // Zero rows with one column per button gives a single row with 10-pixel gaps. The row sits
        // under the tree, after a 5-pixel vertical strut.
        GridLayout buttonLayout = new GridLayout(1, 0, 10, 0);
        JPanel buttonPanel = new JPanel(buttonLayout);
        buttonPanel.add(_addPathButton);
        buttonPanel.add(_newButton);
        buttonPanel.add(_deleteButton);
        
        Box buttonBox = new Box(BoxLayout.Y_AXIS);
        buttonBox.add(Box.createVerticalStrut(5));
        buttonBox.add(buttonPanel);
        addTreePanelComponent(buttonBox, BorderLayout.SOUTH);
    }
    
    /**
     * Builds the editable working set before the panel is shown. When the manager returns no data
     * nodes, no roots are set and the templates key holds null.
     */
    public void onEntry(TraversableContext tc) 
    {
        ManageApplicationTemplatesAddin templateManager = 
            ManageApplicationTemplatesAddin.getInstance();
        URL[] paths = templateManager.getDirectoryPaths();
        TemplatesXMLDataNode[] dataNodes = templateManager.getDataNodes();
        TemplatesData[] templateCopies;
        if (dataNodes != null) 
        {
            int count = dataNodes.length;
            TemplatesData.TemplatesDataNavigable[] roots = 
                new TemplatesData.TemplatesDataNavigable[count];
            templateCopies = new TemplatesData[count];
            for (int i = 0; i < count; ++i) 
            {
                TemplatesXMLDataNode dataNode = dataNodes[i];
                TemplatesData template = dataNode.getTemplatesData();
                // Each page edits this copy and not the manager's own TemplatesData. Changes reach
                // the original only when apply copies them back, so a cancel leaves the original
                // untouched.
                TemplatesData templateCopy = (TemplatesData)template.copyTo(null);
                roots[i] = templateCopy.createNavigable();
                templateCopies[i] = templateCopy;
            }
            setRootNavigables(roots);
        }
        else 
        {
            templateCopies = null;
        }
        // All three values must be in the context before super.onEntry and before any button
        // handler runs, because the handlers read them back by key without checking for null.
        tc.put(KEY_PATHS, paths);
        tc.put(KEY_NODES, dataNodes);
        tc.put(KEY_TEMPLATES, templateCopies);
        super.onEntry(tc);
        // Runs after super.onEntry, so it applies to the tree built from the roots set above.
        expandTree1ToDepth(3);
    }
    
    /**
     * Hands the directory list back to the manager after super.onExit has returned. Any path added
     * or removed on this visit therefore takes effect on exit, even though the template data
     * itself is written only by apply.
     */
    public void onExit(TraversableContext tc) throws TraversalException 
    {
        super.onExit(tc);

        URL[] urls = (URL[])(URL[])tc.get(KEY_PATHS);
        ManageApplicationTemplatesAddin templateManager = 
            ManageApplicationTemplatesAddin.getInstance();
        templateManager.setDirectoryPaths(urls);
    }
    
    /**
     * Expands the specified tree to show the specified node along with all 
     * of its children recursively.
     * @param tree the tree in which to expand nodes.
     * @param node the node to expand.
     */
    private static void expandTreeNode(JTree tree, DefaultMutableTreeNode node) 
    {
        // Works depth first. Each node is scrolled into view and expanded, if it is not expanded
        // already, before its children are visited, so the whole subtree ends up open.
        TreePath nodePath = new TreePath(node.getPath());
        tree.scrollPathToVisible(nodePath);
        if (!tree.isExpanded(nodePath)) 
        {
            tree.expandPath(nodePath);
        }
        if (node.getAllowsChildren()) 
        {
            Enumeration e = node.children();
            while(e.hasMoreElements()) 
            {
                DefaultMutableTreeNode child = (DefaultMutableTreeNode)e.nextElement();
                expandTreeNode(tree, child);
            }
        }
    }
    
    /**
     * EventAdapter tests the current page against this interface to decide whether the create
     * button is enabled, and then calls create on it directly.
     */
    private interface CreateSupport 
    {
        /**
         * Determine if creating a new panel hierarchy and tree node at
         * the current tree node is supported and if so allowed.
         * @param tc the traversable context.
         * @return a boolean value where true tells us yes.
         */
        public boolean canCreate(TraversableContext tc);
        
        /**
         * Create a new panel hierarchy and tree node at the current 
         * tree node.
         * @param tc the traversable context.
         * @throws NullPointerException if tc is null
         */
        public void create(TraversableContext tc);
    }

    /**
     * Companion to CreateSupport for the delete button. A page that does not implement it keeps
     * the button disabled.
     */
    private interface DeleteSupport 
    {
        /**
         * Determine if deleting the panel hierarchy and tree node which is 
         * currently selected as a tree node is supported and if so allowed.
         * @param tc the traversable context.
         * @return a boolean value where true tells us yes.
         */
        public boolean canDelete(TraversableContext tc);
        
        /**
         * Delete the panel hierarchy and tree node which is currently 
         * selected as a tree node.
         * @param tc the traversable context.
         * @throws NullPointerException if tc is null
         */
        public void delete(TraversableContext tc);
    }
    
    /**
     * Holds the tree handling shared by the three page types, which all reach the tree, its model
     * and the selected node through the context's MDDPanel design-time objects. Subclasses only
     * say whether create and delete are allowed, build the child navigable, and remove the data
     * behind the selected node.
     */
    private abstract static class CreateDeleteDefaultTraversablePanel 
        extends DefaultTraversablePanel implements CreateSupport, DeleteSupport 
    {
        /**
         * Client-property key under which the name listener is stored on a text component, so that
         * a later untie can find the listener and remove it.
         */
        private static final String MDD_TIE = "CreateDeleteDefaultTraversablePanel-MDD-tie";

        protected CreateDeleteDefaultTraversablePanel() 
        {
        }

        /**
         * Does nothing when no listener is stored, so calling it on a component that was never
         * tied is harmless.
         */
        protected final void untieTextComponentFromTreeNode(JTextComponent textComp) 
        {
            Object existingListener = textComp.getClientProperty(MDD_TIE);
            if (existingListener instanceof DocumentListener) {
                textComp.getDocument().removeDocumentListener((DocumentListener)existingListener);
            }
        }

        protected final void tieTextComponentToTreeNode
        (JTextComponent textComp, TraversableContext tc) 
        {
            tieTextComponentToTreeNode
                (textComp, tc, CommandArb.getString(29));
        }

        /**
         * Makes the selected tree node's label follow the text of a component as it is edited. It
         * unties first, so each component carries at most one such listener. When the context has
         * no current node or model, the exception is only printed, not thrown, and the method
         * returns without adding a listener.
         */
        protected final void tieTextComponentToTreeNode
        (JTextComponent textComp, TraversableContext tc, String anonLabel) 
        {
            untieTextComponentFromTreeNode(textComp);
            DefaultMutableTreeNode treeNode = 
                (DefaultMutableTreeNode)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
            DefaultTreeModel treeModel = 
                (DefaultTreeModel)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");
            if ((treeNode == null) || (treeModel == null)) 
            {
                new IllegalStateException
                    ("Trying to tie a text field when the " + 
                     "TraversableContext is not representing MDDPanel")
                    .printStackTrace();
            }
            else 
            {
                DocumentListener listener = new DocumentListener() 
                {
                    public void insertUpdate(DocumentEvent e) 
                    {
                        updateName();
                    }
                    
                    public void removeUpdate(DocumentEvent e) 
                    {
                        updateName();
                    }

                    public void changedUpdate(DocumentEvent e) 
                    {
                        updateName();
                    }
                    
                    // Example: typing "  Sales " labels the node "Sales", while a blank or
                    // whitespace-only text falls back to anonLabel. nodeChanged must follow
                    // setShortLabel, or the tree would keep painting the old label.
                    private void updateName() 
                    {
                        Navigable nav = (Navigable)treeNode.getUserObject();
                        String label = textComp.getText();
                        if (label != null) 
                        {
                            label = label.trim();
                        }
                        if (!ModelUtil.hasLength(label)) 
                        {
                            label = anonLabel;
                        }
                        nav.setShortLabel(label);
                        treeModel.nodeChanged(treeNode);
                    }
                };
                // Stored before the listener is registered with the document, so the later untie
                // call can find this exact listener instance.
                textComp.putClientProperty(MDD_TIE, listener);
                textComp.getDocument().addDocumentListener(listener);
            }
        }
        
        protected final Navigable getSelectedNavigable(TraversableContext tc) 
        {
            DefaultMutableTreeNode treeNode = 
                (DefaultMutableTreeNode)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
            // Returns null when the context has no current node.
            return treeNode != null ? (Navigable)treeNode.getUserObject() : null;
        }

        /**
         * Gives the selected node's position among its parent's children. It returns -1 when
         * nothing is selected or the node has no parent, which is the case for the tree root.
         * Example: the third child of a node gives 2.
         */
        protected final int getSelectedNodeIndex(TraversableContext tc) 
        {
            DefaultMutableTreeNode treeNode = 
                (DefaultMutableTreeNode)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
            DefaultMutableTreeNode parentNode = 
                treeNode != null ? (DefaultMutableTreeNode)treeNode.getParent() : null;
            return parentNode != null ? parentNode.getIndex(treeNode) : -1;
        }

        public abstract boolean canCreate(TraversableContext tc);
        
        /**
         * @throws NullPointerException if tc is null
         */
        public final void create(TraversableContext tc) 
        {
            // The tree, its model and the selected node are all read from the same context, so
            // they describe the selection that was current when the button was pressed.
            JTree tree = (JTree)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1");
            DefaultTreeModel treeModel = 
                (DefaultTreeModel)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");
            DefaultMutableTreeNode treeNode = 
                (DefaultMutableTreeNode)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");

            // A null result, as ProjectPanel gives, leaves the tree unchanged.
            Navigable childNavigable = createChildNavigable(this);
            if (childNavigable != null) 
            {
                NavigableContext nc = tc.newNavigableContext();
                DefaultMutableTreeNode newTreeNode = childNavigable.createTreeNode(nc);
                // The new node always goes after the existing children, so its index is the old
                // child count. Example: with 3 children it becomes index 3. nodesWereInserted must
                // be called after add so the model tells the tree about the new row.
                int newIndex = treeNode.getChildCount();
                treeNode.add(newTreeNode);
                treeModel.nodesWereInserted(treeNode, new int[] { newIndex });
                TreePath newNodePath = new TreePath(newTreeNode.getPath());
                tree.setSelectionPath(newNodePath);
                tree.expandPath(newNodePath);
            }
        }

        public abstract boolean canDelete(TraversableContext tc);

        /**
         * @throws NullPointerException if tc is null
         */
        public final void delete(TraversableContext tc) 
        {
            if (removeSelectedNodeData(tc)) 
            {
                JTree tree = (JTree)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1");
                DefaultTreeModel treeModel = 
                    (DefaultTreeModel)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");
                DefaultMutableTreeNode treeNode = 
                    (DefaultMutableTreeNode)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
                DefaultMutableTreeNode parentNode = 
                    (DefaultMutableTreeNode)treeNode.getParent();

                // Both the index and the selected row must be read before the node is removed,
                // because removal shifts later rows and children up.
                int curIndex = getSelectedNodeIndex(tc);
                int selectionRow = tree.getSelectionRows()[0];
                parentNode.remove(curIndex);
                treeModel.nodesWereRemoved
                    (parentNode, new int[] { curIndex }, new Object[] { treeNode });
                // Keeps the same row selected when it still exists; otherwise it moves up one.
                // Example: deleting row 5 when 6 rows existed leaves 5 rows, so 5 is out of range
                // and row 4 is selected.
                tree.setSelectionRow
                    ((selectionRow < tree.getRowCount()) ? selectionRow : selectionRow - 1);
            }
        }

        protected abstract Navigable createChildNavigable(Component parent);
        
        protected abstract boolean removeSelectedNodeData(TraversableContext tc);
    }
    
    /**
     * Page for one templates root. It shows only read-only help text. It can always create an
     * application under itself, and deleting it removes its directory from the path list.
     */
    public static final class TemplatesPanel 
        extends CreateDeleteDefaultTraversablePanel 
    {
        private static final String HELP_ID = "f1_idededittemplatesmain_html";
        
        private final TemplatesData _data;
        private final GridBagLayout _layout = new GridBagLayout();
        private final JTextArea _helpTextArea = new JTextArea();
        
        public TemplatesPanel(TemplatesData data) 
        {
            _data = data;
            
            setHelpID(HELP_ID);
            // Made non-editable and transparent, with the label font, so the wrapped help text
            // reads like a label that fills the page.
            _helpTextArea.setEditable(false);
            _helpTextArea.setOpaque(false);
            _helpTextArea.setLineWrap(true);
            _helpTextArea.setWrapStyleWord(true);
            _helpTextArea.setFont(UIManager.getFont("Label.font"));
            _helpTextArea.setText(CommandArb.getString(32));

            setLayout(_layout);
            add(_helpTextArea, new GridBagConstraints(0, 0, 1, 1, 1, 1,
                                                      GridBagConstraints.LINE_START,
                                                      GridBagConstraints.BOTH,
                                                      new Insets(0, 0, 0, 0),
                                                      0, 0));
        }

        public boolean canCreate(TraversableContext tc) 
        {
            return true;
        }

        protected Navigable createChildNavigable(Component parent) 
        {
            return _data.createChildNavigable(parent);
        }

        /**
         * Whether the selected root may be deleted is left to its navigable.
         */
        public boolean canDelete(TraversableContext tc) 
        {
            TemplatesData.TemplatesDataNavigable navigable = 
                (TemplatesData.TemplatesDataNavigable)getSelectedNavigable(tc);
            return navigable.canDelete();
        }

        /**
         * A root at child index i matches directory oldUrls[i - 1], and index 0 is never removed
         * here. Example: index 2 removes oldUrls[1]. When the root still holds applications, the
         * user is asked first. A result of -1 returns false and nothing is removed. A result of 1
         * also clears the application data. Any other result keeps the data but still removes the
         * path.
         */
        protected boolean removeSelectedNodeData(TraversableContext tc) 
        {
            boolean success;
            int index = getSelectedNodeIndex(tc);
            if (index > 0) 
            {
                URL[] oldUrls = (URL[])(URL[])tc.get(KEY_PATHS);
                ApplicationData[] applications = _data.getApplicationData();
                if ((applications != null) && (applications.length > 0)) 
                {
                    URL oldUrl = oldUrls[index - 1];
                    String oldPath = URLFileSystem.getPlatformPathName(oldUrl);
                    int choice = MessageDialog.confirmOrCancel
                        (this, AppTemplateArb.format(2, oldPath), 
                         AppTemplateArb.getString(3), null);
                    if (choice == -1) 
                    {
                        return false;
                    }
                    if (choice == 1) 
                    {
                        _data.setApplicationData(null);
                    }
                }
                // Rebuilds the directory array without the removed entry, keeping the order of the
                // rest. The new array replaces the one in the context, and the manager receives it
                // on exit.
                Collection paths = new ArrayList();
                for(int i = 0; i < oldUrls.length; ++i) 
                {
                    if (i != index - 1) 
                    {
                        paths.add(oldUrls[i]);
                    }
                }
                final URL[] newPaths = (URL[])(URL[])paths.toArray(new URL[paths.size()]);
                tc.put(KEY_PATHS, newPaths);
                success = true;
            }
            else 
            {
                success = false;
            }
            return success;
        }
    }
    
    /**
     * Page for one application template. The name field is tied to the tree label, and the name
     * and description are checked and written to the data when the page is left.
     */
    public static final class ApplicationPanel 
        extends CreateDeleteDefaultTraversablePanel 
    {
        private static final String HELP_ID = "f1_idededittemplatesapplication_html";
        
        private final ApplicationData _data;
        private final GridBagLayout _layout = new GridBagLayout();
        private final JTextArea _helpTextArea = new JTextArea();
        private final ApplicationDefinitionPanel _applicationPanel = 
            new ApplicationDefinitionPanel();
        private final JLabel _applicationDescriptionLabel = new JLabel();
        private final JTextArea _applicationDescriptionTextArea = new JTextArea();
        private final JScrollPane _applicationDescriptionScrollPane = new JScrollPane();
        
        public ApplicationPanel(ApplicationData data) 
        {
            _data = data;

            setHelpID(HELP_ID);
            ResourceUtils.resLabel(_applicationDescriptionLabel, _applicationDescriptionTextArea, 
                                   CommandArb.getString(35));
            _helpTextArea.setEditable(false);
            _helpTextArea.setOpaque(false);
            _helpTextArea.setLineWrap(true);
            _helpTextArea.setWrapStyleWord(true);
            _helpTextArea.setFont(UIManager.getFont("Label.font"));
            _helpTextArea.setText(CommandArb.getString(33));
            _applicationDescriptionTextArea.setLineWrap(true);
            _applicationDescriptionTextArea.setWrapStyleWord(true);
            _applicationDescriptionScrollPane.setViewportView(_applicationDescriptionTextArea);
            setLayout(_layout);
            add(_helpTextArea, new GridBagConstraints(0, 0, 1, 1, 1, 0,
                                                      GridBagConstraints.LINE_START,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0, 0, 0, 0),
                                                      0, 0));
            add(_applicationPanel, new GridBagConstraints(0, 1, 1, 1, 1, 0,
                                                          GridBagConstraints.LINE_START,
                                                          GridBagConstraints.HORIZONTAL,
                                                          new Insets(10, 0, 0, 0),
                                                          0, 0));
            add(_applicationDescriptionLabel, new GridBagConstraints(0, 2, 1, 1, 1, 0,
                                                                     GridBagConstraints.LINE_START,
                                                                     GridBagConstraints.HORIZONTAL,
                                                                     new Insets(10, 0, 2, 0),
                                                                     0, 0));
            // The description scroll pane and the empty filler label below it each have a vertical
            // weight of 0.5, so they split any extra height evenly. The rows above keep their
            // preferred height.
            add(_applicationDescriptionScrollPane, new GridBagConstraints(0, 3, 1, 1, 1, 0.5,
                                                                          GridBagConstraints.LINE_START,
                                                                          GridBagConstraints.BOTH,
                                                                          new Insets(0, 0, 0, 0),
                                                                          0, 0));
            add(new JLabel(), new GridBagConstraints(0, 4, 1, 1, 1, 0.5,
                                                     GridBagConstraints.LINE_START,
                                                     GridBagConstraints.BOTH,
                                                     new Insets(0, 0, 0, 0),
                                                     0, 0));
        }
        
        /**
         * The name field is tied before the stored name is set. The setText call that follows
         * therefore also fires the listener and refreshes the tree label with that name.
         */
        public void onEntry(TraversableContext tc) 
        {
            super.onEntry(tc);
            tieTextComponentToTreeNode(_applicationPanel.getApplicationNameTextField(), tc);
            _applicationPanel.setTemplateName(_data.getName());
            _applicationDescriptionTextArea.setText(_data.getDescription());
        }
        
        /**
         * Every check runs before anything is written. A blank or duplicate name throws a
         * TraversalException, which keeps the user on the page with the data and the tie
         * unchanged. The field is untied and the data updated only once all checks pass.
         */
        public void onExit(TraversableContext tc) throws TraversalException 
        {
            super.onExit(tc);
            String name = _applicationPanel.getTemplateName();
            if (!ModelUtil.hasLength(name)) 
            {
                throw new TraversalException
                    (CommandArb.getString(36));
            }
            if (!_data.isUniqueTemplateName(name)) 
            {
                String msg = CommandArb.format(37, name);
                throw new TraversalException(msg);
            }
            untieTextComponentFromTreeNode(_applicationPanel.getApplicationNameTextField());
            _data.setName(name);
            // The description is stored trimmed, while the name is stored exactly as the
            // definition panel returns it.
            _data.setDescription(_applicationDescriptionTextArea.getText().trim());
        }

        public boolean canCreate(TraversableContext tc) 
        {
            return true;
        }

        protected Navigable createChildNavigable(Component parent) 
        {
            return _data.createChildNavigable(parent);
        }

        public boolean canDelete(TraversableContext tc) 
        {
            return true;
        }

        /**
         * Passes the selected node's child index to removeMaster and returns its result. When
         * there is no usable index (-1), it returns false without calling it.
         */
        protected boolean removeSelectedNodeData(TraversableContext tc) 
        {
            int index = getSelectedNodeIndex(tc);
            return (index >= 0) ? _data.removeMaster(index) : false;
        }
    }
    
    /**
     * Page for one project template: template name, project name or prompt option, default package
     * and technology scope. It can be deleted but cannot have children.
     */
    public static final class ProjectPanel 
        extends CreateDeleteDefaultTraversablePanel 
    {
        private static final String HELP_ID = "f1_idededittemplatesproject_html";
        
        private final ProjectData _data;
        private final GridBagLayout _layout = new GridBagLayout();
        private final ProjectDefinitionPanel _projectPanel = new ProjectDefinitionPanel();
        private final JLabel _defaultPackageLabel = new JLabel();
        private final JTextField _defaultPackageTextField = new JTextField();
        private final TechnologiesPanel _technologiesPanel = new TechnologiesPanel();
        
        public ProjectPanel(ProjectData data) 
        {
            _data = data;

            setHelpID(HELP_ID);
            ResourceUtils.resLabel(_defaultPackageLabel, _defaultPackageTextField, 
                                   CommandArb.getString(41));
            setLayout(_layout);
            add(_projectPanel, new GridBagConstraints(0, 0, 1, 1, 1, 0,
                                                      GridBagConstraints.LINE_START,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0, 0, 0, 0),
                                                      0, 0));
            add(_defaultPackageLabel, new GridBagConstraints(0, 1, 1, 1, 1, 0,
                                                             GridBagConstraints.LINE_START,
                                                             GridBagConstraints.HORIZONTAL,
                                                             new Insets(10, 0, 2, 0),
                                                             0, 0));
            add(_defaultPackageTextField, new GridBagConstraints(0, 2, 1, 1, 1, 0,
                                                                 GridBagConstraints.LINE_START,
                                                                 GridBagConstraints.HORIZONTAL,
                                                                 new Insets(0, 0, 0, 0),
                                                                 0, 0));
            // Only the technologies panel has vertical weight, so it takes all the extra height.
            add(_technologiesPanel, new GridBagConstraints(0, 3, 1, 1, 1, 1,
                                                           GridBagConstraints.LINE_START,
                                                           GridBagConstraints.BOTH,
                                                           new Insets(5, 0, 0, 0),
                                                           0, 0));
        }

        public void onEntry(TraversableContext tc) 
        {
            super.onEntry(tc);
            // The technologies panel reads its scope from the "technologyScope" design-time
            // object, so the scope must be in the context before that panel's onEntry.
            tc.putDesignTimeObject("technologyScope", _data.getTechnologyScope());
            _technologiesPanel.onEntry(tc);
            tieTextComponentToTreeNode(_projectPanel.getNameTextField(), tc);
            _projectPanel.setTemplateName(_data.getName());
            _projectPanel.setPromptForProjectName(_data.getPromptForProjectName());
            _projectPanel.setProjectName(_data.getProjectName());
            _defaultPackageTextField.setText(_data.getPackageName());
        }
        
        public void onExit(TraversableContext tc) throws TraversalException 
        {
            super.onExit(tc);
            // A new TechnologyScope built from the stored one goes into the context before the
            // technologies panel's onExit. The scope read back afterwards is written to the data
            // only when every check below passes.
            tc.putDesignTimeObject
                ("technologyScope", new TechnologyScope(_data.getTechnologyScope()));
            _technologiesPanel.onExit(tc);
            TechnologyScope scope = 
                (TechnologyScope)tc.getDesignTimeObject("technologyScope");
            String name = _projectPanel.getTemplateName();
            if (!ModelUtil.hasLength(name)) 
            {
                throw new TraversalException
                    (CommandArb.getString(42));
            }
            if (!_data.isUniqueProjectTemplateName(name)) 
            {
                String msg = CommandArb.format(43, name);
                throw new TraversalException(msg);
            }
            // The project-name checks apply only when the user is not asked for a name at creation
            // time. In that case the name must be non-empty, unique, and usable as a file name.
            boolean prompted = _projectPanel.getPromptForProjectName();
            String projectName = _projectPanel.getProjectName();
            if (!prompted && !ModelUtil.hasLength(projectName)) 
            {
                throw new TraversalException
                    (CommandArb.getString(44));
            }
            if (!prompted && !_data.isUniqueProjectName(projectName)) 
            {
                String msg = CommandArb.format(45, projectName);
                throw new TraversalException(msg);
            }
            if (!prompted) 
            {
                // Builds a trial URL inside the workspaces' work directory to test the name. A
                // name containing the platform separator or '/' is rejected, and so is one whose
                // URL URLFileSystem reports as invalid. Example: "app/web.jpr" fails the '/' test.
                URL tmpDirURL = URLFactory.newDirURL
                    (Ide.getWorkspaces().getWorkDirectory(), 
                     NewApplicationDialog.removeSuffix(projectName));
                URL tmpURL = URLFactory.newURL(tmpDirURL, projectName);
                if ((projectName.indexOf(File.separatorChar) != -1) || 
                    (projectName.indexOf('/') != -1) || !URLFileSystem.isValid(tmpURL)) 
                {
                    String msg = CommandArb.format(46, projectName);
                    throw new TraversalException(msg);
                }
            }
            // The package name is trimmed before it is compared and stored.
            String packageName = _defaultPackageTextField.getText().trim();
            ListResourceBundle resBundle = (ListResourceBundle)ResourceBundle
              .getBundle("oracle.jdeveloper.resource.JDevExtensionManifest");
            String builtInDefaultPackage = 
              resBundle.getString("TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE");
            // When the text equals the built-in default package string from the resource bundle,
            // the identifier and uniqueness checks are skipped.
            if (!packageName.equals(builtInDefaultPackage)) 
            {
                if (!IdeUtil.isPackageIdentifier(packageName)) 
                {
                    String msg = 
                        CommandArb.format(48, packageName);
                    throw new TraversalException(msg);
                }
                if (!_data.isUniquePackageName(packageName)) 
                {
                    String msg = 
                        CommandArb.format(47, packageName);
                    throw new TraversalException(msg);
                }
            }
            // Reached only when every check above has passed. Untying here means a failed exit
            // keeps the name field driving the tree label.
            untieTextComponentFromTreeNode(_projectPanel.getNameTextField());
            _data.setName(name);
            _data.setPromptForProjectName(prompted);
            _data.setProjectName(projectName);
            _data.setPackageName(packageName);
            // An empty scope is stored as null and not as an empty TechnologyScope.
            _data.setTechnologyScope((!scope.isEmpty()) ? scope : null);
        }
        
        public boolean canCreate(TraversableContext tc) 
        {
            return false;
        }

        /**
         * Returns null, which create treats as nothing to add. canCreate returns false, so the
         * create button stays disabled on project pages.
         */
        protected Navigable createChildNavigable(Component parent) 
        {
            // is never actually called because canCreate() returns false
            return null;
        }

        public boolean canDelete(TraversableContext tc) 
        {
            return true;
        }

        /**
         * Same rule as ApplicationPanel: the selected child index goes to removeMaster, and -1
         * returns false.
         */
        protected boolean removeSelectedNodeData(TraversableContext tc) 
        {
            int index = getSelectedNodeIndex(tc);
            return (index >= 0) ? _data.removeMaster(index) : false;
        }
    }
    
    /**
     * Connects the MDD panel to the buttons and to apply. It remembers the context and page from
     * the last traversableEntered, and actionPerformed relies on them, so no button action makes
     * sense before a page has been entered.
     */
    private final class EventAdapter 
        extends MDDAdapter 
        implements ActionListener, ApplyListener 
    {
        private transient TraversableContext _curContext;
        private transient Traversable _curTraversable;

        public void traversableEntered(MDDEvent event) 
        {
            _curContext = event.getTraversableContext();
            _curTraversable = event.getTraversable();
            
            // The buttons are enabled only when the entered page implements the interface and
            // allows the operation. The casts in the create and delete branches below depend on
            // this.
            _newButton.setEnabled
                ((_curTraversable instanceof CreateSupport) && 
                 ((CreateSupport)_curTraversable).canCreate(_curContext));
            _deleteButton.setEnabled
                ((_curTraversable instanceof DeleteSupport) && 
                 ((DeleteSupport)_curTraversable).canDelete(_curContext));
        }
 
        public void actionPerformed(ActionEvent event) 
        {
            Object source = event.getSource();
            if (source == _addPathButton) 
            {
                URLChooser chooser = 
                    DialogUtil.newURLChooser(_lastUrl);
                // Only a dialog result of 0 goes on to the path update. Any other result leaves
                // everything unchanged.
                chooser.setSelectionMode(0);
                chooser.setSelectionScope(1);
                if (chooser.showOpenDialog(EditTemplatesPanel.this) == 0) 
                {
                    URL[] oldPaths = 
                        (URL[])(URL[])_curContext.get(KEY_PATHS);
                    // The LinkedHashSet keeps the existing order and rejects a directory that is
                    // already listed. For a duplicate, add returns false and nothing else happens,
                    // except that _lastUrl still moves to the chosen folder.
                    Set paths = new LinkedHashSet();
                    for (int i = 0; i < oldPaths.length; ++i) 
                    {
                        paths.add(oldPaths[i]);
                    }
                    _lastUrl = chooser.getSelectedURL();
                    if (paths.add(_lastUrl)) 
                    {
                        final URL[] newPaths = 
                            (URL[])(URL[])paths.toArray(new URL[paths.size()]);
                        _curContext.put(KEY_PATHS, newPaths);

                        TraversableContext tc = _curContext;
                        JTree tree = 
                            (JTree)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1");
                        DefaultTreeModel treeModel = 
                            (DefaultTreeModel)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");
                        DefaultMutableTreeNode treeNode = 
                            (DefaultMutableTreeNode)treeModel.getRoot();

                        // Grows the node array and the templates array by one in step. Example:
                        // with 2 directories, the new node and its copy both go at index 2, which
                        // keeps the pairs aligned for apply.
                        TemplatesXMLDataNode[] dataNodes = 
                            (TemplatesXMLDataNode[])(TemplatesXMLDataNode[])tc.get(KEY_NODES);
                        TemplatesXMLDataNode dataNode = 
                            new TemplatesXMLDataNode(_lastUrl);
                        int count = dataNodes.length;
                        TemplatesXMLDataNode[] newDataNodes = 
                            new TemplatesXMLDataNode[count + 1];
                        System.arraycopy(dataNodes, 0, newDataNodes, 0, count);
                        newDataNodes[count] = dataNode;
                        tc.put(KEY_NODES, newDataNodes);

                        TemplatesData[] templateCopies = 
                            (TemplatesData[])(TemplatesData[])tc.get(KEY_TEMPLATES);
                        TemplatesData template = dataNode.getTemplatesData();
                        // The new root is named after the directory's platform path before it is
                        // copied, so the copy and its tree label carry that name.
                        template.setName(URLFileSystem.getPlatformPathName(_lastUrl));
                        TemplatesData templateCopy = 
                            (TemplatesData)template.copyTo(null);
                        TemplatesData[] newTemplateCopies = 
                            new TemplatesData[count + 1];
                        System.arraycopy(templateCopies, 0, newTemplateCopies, 0, count);
                        newTemplateCopies[count] = templateCopy;
                        tc.put(KEY_TEMPLATES, newTemplateCopies);

                        NavigableContext nc = tc.newNavigableContext();
                        Navigable childNavigable = templateCopy.createNavigable();
                        DefaultMutableTreeNode newTreeNode = 
                            childNavigable.createTreeNode(nc);
                        // The new root is appended under the tree root, and then the whole subtree
                        // is expanded, selected and scrolled into view.
                        int newIndex = treeNode.getChildCount();
                        treeNode.add(newTreeNode);
                        treeModel.nodesWereInserted(treeNode, new int[] { newIndex });
                        expandTreeNode(tree, newTreeNode);
                        TreePath newNodePath = new TreePath(newTreeNode.getPath());
                        tree.setSelectionPath(newNodePath);
                        tree.scrollPathToVisible(newNodePath);
                    }
                }
            }
            else if (source == _newButton) 
            {
                ((CreateSupport)_curTraversable).create(_curContext);
            }
            else if (source == _deleteButton) 
            {
                ((DeleteSupport)_curTraversable).delete(_curContext);
            }
        }

        /**
         * For each data node whose copy differs from its original, the copy is written back. The
         * node is then saved when the template still holds any application, and deleted when it
         * holds none. A save that fails with IOException shows an error naming the file, and the
         * loop carries on with the remaining nodes.
         */
        public void apply(ApplyEvent e) 
        {
            TraversableContext tc = e.getTraversableContext();            
            TemplatesXMLDataNode[] dataNodes = 
                (TemplatesXMLDataNode[])(TemplatesXMLDataNode[])tc.get(KEY_NODES);
            TemplatesData[] templateCopies = 
                (TemplatesData[])(TemplatesData[])tc.get(KEY_TEMPLATES);

            for (int i = 0; i < dataNodes.length; ++i) 
            {
                TemplatesXMLDataNode dataNode = dataNodes[i];
                TemplatesData template = dataNode.getTemplatesData();
                TemplatesData templateCopy = templateCopies[i];
                if (ModelUtil.areDifferent(template, templateCopy)) 
                {
                    templateCopy.copyTo(template);
                    ApplicationData[] applications = template.getApplicationData();
                    if ((applications != null) && (applications.length > 0)) 
                    {
                        try 
                        {
                            // The node is marked dirty before save, so the save call sees it as
                            // changed.
                            dataNode.markDirty(true);
                            dataNode.save();
                        }
                        catch (IOException ex) 
                        {
                            String oldPath = URLFileSystem.getPlatformPathName(dataNode.getURL());
                            MessageDialog.error
                                (EditTemplatesPanel.this, 
                                 AppTemplateArb.format(4, oldPath),
                                 AppTemplateArb.getString(5), null);
                        }
                    }
                    else 
                    {
                        dataNode.delete();
                    }
                }
            }
        }

        /**
         * Nothing needs undoing on cancel, because the edits live only in the context copies and
         * never reached the originals.
         */
        public void cancel(ApplyEvent e) 
        {
        }
    }

}
