/*
 * Lets the user browse, add and delete application and project templates in a master-detail panel,
 * with the templates grouped into default, user and external-folder sets. On each entry a new
 * Controller loads the editable and removed template data from the context and stores itself there
 * under MANAGE_TEMPLATES_MODEL. It also becomes the listener for the three toolbar buttons. Tree
 * navigables ask the controller for their children, and detail panels report entry and exit to it,
 * so it knows which panel is active and which buttons to enable. Button actions change the
 * controller's two data lists and edit the Swing tree model in place. Because of this, actions
 * that touch the tree only work while a detail panel is active.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.ide.controls.OverlayIcon;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.ControlBar;
import oracle.jdeveloper.deploy.dt.DeployProfileDt;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.template.AbstractTemplate;
import oracle.jdeveloper.template.ApplicationTemplate;
import oracle.jdeveloper.template.DefaultTemplateData;
import oracle.jdeveloper.template.ProjectTemplate;
import oracle.jdeveloper.template.TemplateData;
import oracle.jdeveloper.template.TemplateManager;
import oracle.jdeveloper.template.TemplateUtils;

/**
 * The left tree holds the two category roots, external folders and templates. The right side shows
 * the traversable panel of the selected node.
 */
public class ManageTemplatesPanel extends MDDPanel {
    private static final String HELP_ID = "f1_idededittemplatesmain_html";
    private JButton btnNew_ = new JButton();
    private JButton btnAddPath_ = new JButton();
    private JButton btnDelete_ = new JButton();
    private JLabel lblTitle = new JLabel();
    private ControlBar controlBar = new ControlBar();
    /**
     * Replaced on every onEntry. NextLevelNavigable.getChildNavigables reads this field, so it
     * must be set before the tree asks for children.
     */
    Controller model_;
    /**
     * Context key under which the controller is stored; NextLevelTraversablePanel looks it up in
     * onEntry and onExit.
     */
    static String MANAGE_TEMPLATES_MODEL = Controller.class.getName() + ".key";

    public ManageTemplatesPanel() {
        super();
        setHelpID(HELP_ID);
        jbInit();
    }

    /**
     * Only Delete starts disabled; New and Add Path start enabled. After that, enterTraversable
     * and exitTraversable drive all three buttons according to which node is selected.
     */
    void jbInit() {
        // Create new button
        btnNew_.setToolTipText(TemplateWizardArb.getString(10));
        btnNew_.setIcon(OracleIcons.getIcon("add.png"));
        // Add Path button
        btnAddPath_.setToolTipText(TemplateWizardArb.getString(11));
        btnAddPath_.setIcon(OracleIcons.getIcon("folder.png"));
        // Delete button
        btnDelete_.setToolTipText(TemplateWizardArb.getString(12));
        btnDelete_.setIcon(OracleIcons.getIcon("delete.png"));

        // initialize the title label and add it to the control bar
        ResourceUtils.resLabel(lblTitle, controlBar, TemplateWizardArb.getString(9));
        // Build the controlbar
        controlBar.add(btnNew_);
        controlBar.add(btnAddPath_);
        controlBar.add(btnDelete_);

        // Disable the delete button by default
        btnDelete_.setEnabled(false);
        
        // Gives the tree panel a minimum width
        addTreePanelComponent(Box.createHorizontalStrut(200), BorderLayout.SOUTH);
        setTree1ControlBar(controlBar);
        setTree1TitleLabel(lblTitle);
    }

    @Override
    public void onEntry(TraversableContext context) {
        // The buttons still carry the previous controller as a listener. Removing it first means
        // each click reaches only the controller built below, which adds itself in its
        // constructor.
        if (model_ != null) {
            btnNew_.removeActionListener(model_);
            btnAddPath_.removeActionListener(model_);
            btnDelete_.removeActionListener(model_);
        }
        model_ = new Controller(context);
        // MDDPanels need a root navigables
        setRootNavigables(model_.getRootNavigables());
        super.onEntry(context);
        // Expands two levels, so the categories show their templates and external folders.
        expandTree1ToDepth(2);
    }

    @Override
    public void onExit(TraversableContext context) throws TraversalException {
        super.onExit(context);
    }

    /**
     * Holds the template data for one visit to the panel and runs the toolbar actions. It is also
     * the callback target for navigables and detail panels.
     */
    class Controller implements ActionListener {
        // Corresponding TraversableContext for the ManageTemplatesPanel
        TraversableContext mddPanelTc_;
        // Corresponding TraversableContext for the Traversable panel
        // Set to null when the Panel has exited
        TraversableContext childPanelTc_;
        /**
         * Every template data set shown in the tree: default, user and external folders.
         */
        List<TemplateData> tdList_;
        /**
         * Data sets removed during this visit; entries only arrive here after being taken out of
         * tdList_.
         */
        List<TemplateData> tdDelList_;
        /**
         * Set while a category or external-folder panel is active and cleared on its exit;
         * actionPerformed uses it to choose what Delete removes.
         */
        NextLevelTraversablePanel nextLevelPanel_;
        /**
         * Set while a template's detail panel is active and cleared on exit; it takes priority
         * over nextLevelPanel_ when Delete is pressed.
         */
        AbstractTemplatePanel templatePanel_;

        /**
         * The caller must first detach the previous controller from the buttons, as onEntry does.
         */
        Controller(TraversableContext tc) {
            mddPanelTc_ = tc;
            tdList_ = TemplatesEditor.findEditableTemplates(tc);
            tdDelList_ = TemplatesEditor.findRemovedTemplates(tc);
            // used for communication between tree navigables and traversable panels
            tc.put(MANAGE_TEMPLATES_MODEL, this);
            btnNew_.addActionListener(this);
            btnAddPath_.addActionListener(this);
            btnDelete_.addActionListener(this);
        }

        /**
         * Returns new category navigables on every call: application first, then project.
         * createTemplateData relies on this order.
         */
        Navigable[] getRootNavigables() {
            return new Navigable[] { new ApplicationTemplatesNavigable(),
                                     new ProjectTemplatesNavigable() };
        }

        /**
         * Builds one node's children on demand. An external folder lists only its own templates. A
         * category merges all data sets, in this order: default templates, then user templates,
         * then one folder node per external set.
         */
        Navigable[] getChildNavigables(NextLevelNavigable parent) {
            Class<? extends AbstractTemplate> templateClass = parent.getChildClass();
            Class traversable = parent.getChildTraversable();
            
            if (parent instanceof ExternalPathNavigable) {
                // This is inside an external template location.
                // There will just be template navigables
                ArrayList<Navigable> extPathNavs = new ArrayList<Navigable>();
                TemplateData td = ((ExternalPathNavigable)parent).getTemplateData();
                List<? extends AbstractTemplate> templateList = td.getTemplateByClass(templateClass);
                // Sorts the returned list in place using the templates' natural ordering.
                Collections.sort(templateList);
                for (AbstractTemplate t:templateList) {
                    URL url = td.getURL();
                    // Templates in an external folder are editable exactly when the folder's data
                    // file URL can be created.
                    boolean editable = URLFileSystem.canCreate(url);
                    extPathNavs.add(createTemplateNavigable(t, traversable, td, editable));
                }
                return extPathNavs.toArray(new Navigable[extPathNavs.size()]);
            } else {
                // Sort the templates in alphabetical order & categorize the templates
                ArrayList<Navigable> defNavs = new ArrayList<Navigable>();
                ArrayList<Navigable> userNavs = new ArrayList<Navigable>();
                ArrayList<Navigable> extNavs = new ArrayList<Navigable>();
                ArrayList<TemplateData> toRemove = new ArrayList<TemplateData>();
                for (TemplateData td:tdList_) {
                    URL url = td.getURL();
                    boolean editable = URLFileSystem.canCreate(url);
                    // Default templates are always passed false, so they show as locked whatever
                    // the file permissions.
                    if (TemplateUtils.isDefaultTemplateData(td)) {
                        List<? extends AbstractTemplate> templates = td.getTemplateByClass(templateClass);
                        Collections.sort(templates);
                        for (AbstractTemplate t:templates) {
                            defNavs.add(createTemplateNavigable(t, traversable, td, false));
                        }
                    } else if (TemplateUtils.isUserTemplateData(td)) {
                        List<? extends AbstractTemplate> templates = td.getTemplateByClass(templateClass);
                        Collections.sort(templates);
                        for (AbstractTemplate t:templates) {
                            userNavs.add(createTemplateNavigable(t, traversable, td, editable));
                        }
                    } else {
                        // An external location whose data file is not on disk and cannot be created
                        // is dropped from tdList_ and queued for deletion. This means building the
                        // tree changes tdList_ and tdDelList_.
                        if (!editable && !URLFileSystem.exists(url)) {
                            // This may be a previously deleted folder.
                            // we can just accumulate all those folders that have changed
                            // and mark them as deleted
                            toRemove.add(td);
                            continue;
                        }
                        // Queue up the external navigables
                        extNavs.add(createPathNavigable(td, templateClass, traversable, editable));
                        continue;
                    }
                }

                // We need to do the removal outside of the above
                // loop because we can't remove it from tdList_ during
                // the loop
                for (TemplateData td:toRemove) {
                    // Moves a set to tdDelList_ only if it was still listed, so repeated tree
                    // builds don't queue the same set twice.
                    if (tdList_.remove(td)) {
                        tdDelList_.add(td);
                    }
                }

                ArrayList<Navigable> ret = new ArrayList<Navigable>();
                // Add all the navigables to the return list in the order:
                // default templates, user templates, external templates
                ret.addAll(defNavs);
                ret.addAll(userNavs);
                ret.addAll(extNavs);
                return (Navigable[])ret.toArray(new Navigable[ret.size()]);
            }
        }

        /**
         * An invalid template always gets InvalidTemplatePanel and is read-only, ignoring the
         * traversable class and editable flag passed in.
         */
        TemplateNavigable createTemplateNavigable(AbstractTemplate t, Class traversable, TemplateData td, boolean editable) {
            TemplateNavigable tn;
            if (t.isValid()) {
                tn = new TemplateNavigable(t, traversable, td);
                tn.setEditable(editable);
            } else {
                tn = new TemplateNavigable(t, InvalidTemplatePanel.class, td);
                tn.setEditable(false);
            }
            return tn;
        }

        /**
         * Returns the first user data set in tdList_. If there is none, it creates one and appends
         * it, so later calls find the same instance.
         */
        TemplateData getUserTemplateData() {
            for (TemplateData td:tdList_) {
                if (TemplateUtils.isUserTemplateData(td)) {
                    return td;
                }
            }
            // At this point, we don't have a main template data file.
            // We'll just create one.
            DefaultTemplateData td = TemplateUtils.createUserTemplateData();
            tdList_.add(td);
            return td;
        }

        /**
         * Called when a detail panel becomes active. The current navigable must implement
         * EditSupport; both navigable kinds here do. A category root enables New and Add Path. An
         * external folder enables New only if it is writable, enables Delete, and leaves Add Path
         * as the last exit set it. A template node records its panel and enables Delete and the
         * panel by editability.
         */
        void enterTraversable(DefaultTraversablePanel panel, TraversableContext context) {
            childPanelTc_ = context;
            EditSupport es = (EditSupport)getCurrentNavigable();
            Navigable navigable = (Navigable)es;
            if (navigable instanceof NextLevelNavigable) {
                nextLevelPanel_ = (NextLevelTraversablePanel)panel;
                if (navigable instanceof TemplatesNavigable) {
                    btnAddPath_.setEnabled(true);
                    btnNew_.setEnabled(true);
                } else {
                    btnNew_.setEnabled(es.isEditable());
                    // Enable delete existing template
                    btnDelete_.setEnabled(true);
                }
            } else {
                templatePanel_ = (AbstractTemplatePanel)panel;
                // Toggle enablement of delete button
                btnDelete_.setEnabled(es.isEditable());
                // Disable the template panel if it's not editable
                templatePanel_.setEnabled(es.isEditable());
            }
        }

        /**
         * Clearing childPanelTc_ here means createNewTemplate, deleteTemplate and
         * createTemplateData can only work while some detail panel is active. A template panel's
         * exit disables only Delete; New and Add Path keep their state.
         */
        void exitTraversable(DefaultTraversablePanel panel, TraversableContext context) {
            childPanelTc_ = null;
            EditSupport es = (EditSupport)getCurrentNavigable();
            Navigable navigable = (Navigable)es;
            if (navigable instanceof NextLevelNavigable) {
                // Disable buttons
                btnNew_.setEnabled(false);
                btnAddPath_.setEnabled(false);
                btnDelete_.setEnabled(false);
                nextLevelPanel_ = null;
            } else {
                // Disable the delete button
                btnDelete_.setEnabled(false);
                templatePanel_ = null;
            }
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == btnNew_) {
                createNewTemplate();
            } else if (e.getSource() == btnDelete_) {
                if (templatePanel_ != null) {
                    deleteTemplate();
                } else if ( nextLevelPanel_ != null
                            && nextLevelPanel_ instanceof ExternalPathTraversablePanel) {
                    deleteTemplateData();
                }
            } else if (e.getSource() == btnAddPath_) {
                createTemplateData();
            }
        }

        /**
         * New is only enabled on category or folder nodes, so the current navigable is a
         * NextLevelNavigable. A folder adds the template to that folder's data; a category adds it
         * to the user data, which is created if missing.
         */
        private void createNewTemplate() {
            NextLevelNavigable nlNav = (NextLevelNavigable)getCurrentNavigable();
            Class<? extends AbstractTemplate> tc = nlNav.getChildClass();
            // User can select External Path  and Add New Project Template
            DefaultTemplateData td;
            if (nlNav instanceof ExternalPathNavigable) {
                td = (DefaultTemplateData)((ExternalPathNavigable)nlNav).getTemplateData();
            } else {
                td = (DefaultTemplateData)getUserTemplateData();
            }

            DefinitionPanel defPanel;
            if (tc == ApplicationTemplate.class) {
                defPanel = new ApplicationDefinitionPanel(true);
            } else if (tc == ProjectTemplate.class) {
                defPanel = new ProjectDefinitionPanel(true);
            } else {
                // Only the two template classes used by the category navigables are supported.
                throw new IllegalArgumentException("Class not recognized " + tc);
            }
            // Validator for unique template id
            defPanel.setValidator(defPanel._idField, new EnsureUniqueTemplateId(td));
            if (defPanel.showDialog(ManageTemplatesPanel.this)) {
                AbstractTemplate template = defPanel.gather((AbstractTemplate)null);
                td.addTemplate(template);
                TemplateNavigable tn =
                    createTemplateNavigable(template, 
                                            nlNav.getChildTraversable(), 
                                            template.getTemplateData(),
                                            true);
                // The navigable and the live tree are both updated, so the new node appears
                // without rebuilding the tree.
                nlNav.addChildNavigable(tn);
                // The node is built with a navigable context from the outer panel's context.
                DefaultMutableTreeNode treeNode = tn.createTreeNode(mddPanelTc_.newNavigableContext());
                // You can only select the template node if the corresponding
                // Traversable panel is also active.
                DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)
                                childPanelTc_.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
                JTree tree = (JTree)childPanelTc_.getDesignTimeObject("MDDPanel.CURRENT_TREE1");
                currentNode.add(treeNode);
                // The new child was appended, so its index is the last one; for example, with
                // three existing children it is inserted at index 3.
                int pos = currentNode.getChildCount()-1;
                DefaultTreeModel treeModel = (DefaultTreeModel)
                                childPanelTc_.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");
                treeModel.nodesWereInserted(currentNode, new int[]{pos});
                tree.setSelectionPath(new TreePath(treeNode.getPath()));
            }
        }

        /**
         * Before deleting, it finds every other template in the same data set or its ancestor sets
         * that lists this template as a child, matched by template id. It shows them in the
         * confirmation and unlinks them. Only then does it remove the template from its data file
         * and its node from the tree.
         */
        private void deleteTemplate() {
            TemplateNavigable tn = (TemplateNavigable)getCurrentNavigable();
            AbstractTemplate template = tn.getTemplate();
            // traverse the current TemplateData and then its parents
            // for the composing templates
            DefaultTemplateData td = (DefaultTemplateData)template.getTemplateData();
            StringBuffer sb = new StringBuffer();
            // The toplevel parent could be default or user.  Either way, the top level
            // parent will have no parent itself.
            ArrayList<AbstractTemplate> composingTemplates = new ArrayList<AbstractTemplate>();
            DefaultTemplateData current = td;
            while (current != null) {
                List<AbstractTemplate> templates = current.getAllTemplates();
                for (AbstractTemplate t:templates) {
                    if (t.equals(template)) {
                        // Skips the template itself so it cannot be listed as composing itself.
                        continue;
                    }
                    Iterator iter = t.getChildren();            
                    while (iter.hasNext()) {
                        AbstractTemplate at = (AbstractTemplate)iter.next();
                        if (at.getTemplateId().equals(template.getTemplateId())) {
                            composingTemplates.add(t);
                            sb.append(t.getName());
                            sb.append("\n");
                            // The break records each composing template once, even if it lists the
                            // same child twice.
                            break;
                        }
                    }
                }
                // Go up to the parent and look at those now.
                current = (DefaultTemplateData)current.getParent();
            }
            
            String msg = TemplateWizardArb.format(13, template.getName());
            // The second paragraph is added only when at least one composing template was found.
            if (sb.length() > 0) {
                sb.append("\n");
                msg += "\n\n" + TemplateWizardArb.format(14, sb.toString());
            }
            if (!MessageDialog.confirm(ManageTemplatesPanel.this, msg,
                        TemplateWizardArb.getString(15),
                        null)) {
                return;
            }
            if (composingTemplates.size() > 0) {
                for (AbstractTemplate t:composingTemplates) {
                    // Application templates drop a project template through their own removal
                    // method. Every other pair is unlinked through the child iterator.
                    if (   t instanceof ApplicationTemplate 
                        && template instanceof ProjectTemplate) {
                        // Remove project template from this application template 
                        ApplicationTemplate appTemplate = (ApplicationTemplate)t;
                        appTemplate.removeProjectTemplate((ProjectTemplate)template);
                    } else {
                        // In case there are more than one composing templates, remove
                        // then all
                        Iterator iter = t.getChildren();
                        while (iter.hasNext()) {
                            // Removal here compares with equals, while the search above matched by
                            // template id.
                            if (template.equals(iter.next())) {
                                try {
                                    iter.remove();
                                }  catch (UnsupportedOperationException e) {
                                    // Removal is not supported. The user needs to manually handle
                                    // this. Now show a message to the user and return.
                                    MessageDialog.error(ManageTemplatesPanel.this,
                                                        TemplateWizardArb.format(16, e.getMessage()), 
                                                        TemplateWizardArb.getString(15), null);
                                    // Returns before the template is removed from its data file or
                                    // tree, so it stays listed.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            // Remove the template from it's data file
            td.removeTemplate(template);
            // Now remove the node from the navigable tree
            DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)
                childPanelTc_.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
            DefaultTreeModel treeModel = (DefaultTreeModel)
                childPanelTc_.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");
            // CURRENT_TREE1_NODE is the node of the deleted template, because its panel was active
            // when Delete was pressed.
            treeModel.removeNodeFromParent(currentNode);
            Traversable trav = (Traversable)childPanelTc_.getDesignTimeObject("MDDPanel.CURRENT_TRAVERSABLE");
            try {
                // Exits the panel that showed the removed template. A TraversalException is
                // ignored because the node is already gone.
                trav.onExit(childPanelTc_);
            } catch (TraversalException e) {
            }
        }

        /**
         * Only reachable from an active external folder panel. The folder is taken out of tdList_
         * and added to tdDelList_, then the UI is refreshed and the tree expanded again.
         */
        private void deleteTemplateData() {
            ExternalPathNavigable pathNav = (ExternalPathNavigable)getCurrentNavigable();
            TemplateData td = pathNav.getTemplateData();
            // The label is the name of the folder holding the data file, the same text the folder
            // node shows.
            String path = URLFileSystem.getName(URLFileSystem.getParent(td.getURL()));
            if ( !MessageDialog.confirm(ManageTemplatesPanel.this,
                        TemplateWizardArb.format(17, path),
                        TemplateWizardArb.getString(18),
                        null)) {
                return;
            }
            if (tdList_.remove(td)) {
                tdDelList_.add(td);
            }
            
            refreshUI(childPanelTc_);
            expandTree1ToDepth(2);
        }

        /**
         * Asks for a folder, turns it into its data file URL, and ignores invalid or already
         * listed locations. It loads the file if readable, or else starts an empty set. It then
         * adds one folder node under each category.
         */
        private void createTemplateData() {
            NewTemplateDataPanel ntdPanel = new NewTemplateDataPanel();
            if (ntdPanel.showDialog(ManageTemplatesPanel.this)) {
                URL url = ntdPanel.getTemplateURL();
                if (!URLFileSystem.isValid(url)) {
                    // Ignore an invalid URL
                    return;
                }
                url = TemplateUtils.dir2TemplateDataFile(url);
                // Skip a location that is already listed
                for (TemplateData td:tdList_) {
                    // Duplicates are detected by comparing URL strings exactly, so two spellings
                    // of the same location count as different.
                    if (td.getURL().toString().equals(url.toString())) {
                        return;
                    }
                }

                DefaultTemplateData newTemplateData = null;
                // Look for existing file
                if (URLFileSystem.canRead(url)) {
                    try {
                        newTemplateData = DefaultTemplateData.load(url);
                    } catch (IOException e) {
                        // This could be caused by 
                        // 1. Invalid URL
                        // 2. No such file
                        // 3. No permissions to directory
                        // This is an unexpected error.  Don't recover from it or let the user make
                        // change to the url to fix it.
                        MessageDialog.critical(ManageTemplatesPanel.this,
                            TemplateWizardArb.format(19, url.getPath(), e.getMessage()),
                            TemplateWizardArb.getString(20), "");
                        return;
                    }
                } else {
                    newTemplateData = new DefaultTemplateData(url);
                }
                // The parent is the default template data, so id checks in EnsureUniqueTemplateId
                // also reject ids used by default templates.
                newTemplateData.setParent(TemplateManager.getInstance().getDefaultTemplateData());
                // Check to see if writable, enabled to delete
                boolean editable = URLFileSystem.canCreate(url);
                tdList_.add(newTemplateData);
                Navigable[] rootNavs = getRootNavigables();
                TreeNode[] pathNodes = new TreeNode[rootNavs.length];
                // pathNodes[i] belongs to rootNavs[i], so index 0 is the application folder node
                // and index 1 the project one.
                for ( int i = 0 ; i < rootNavs.length ; i++ ) {
                    Navigable rootNav = rootNavs[i];
                    NextLevelNavigable nlNav = (NextLevelNavigable)rootNav;
                    Navigable pathNav = createPathNavigable(newTemplateData, 
                                                            nlNav.getChildClass(), 
                                                            nlNav.getChildTraversable(), 
                                                            editable);
                    nlNav.addChildNavigable(pathNav);
                    pathNodes[i] = pathNav.createTreeNode(childPanelTc_.newNavigableContext());
                }
                // Update the Navigator tree
                DefaultTreeModel treeModel = (DefaultTreeModel)
                    childPanelTc_.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");
                // Pick the node just below the root where we want to select the new TemplateData
                DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)
                    childPanelTc_.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
                // Add Path is only enabled on a category root, so the current node is a category
                // and its parent is the tree root.
                TreeNode parent = currentNode.getParent();
                // Assumes the root's children are the categories in getRootNavigables order. With
                // two categories, pathNodes[0] goes under the application node and pathNodes[1]
                // under the project node, each appended last.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode)parent.getChildAt(i);
                    rootNode.add((DefaultMutableTreeNode)pathNodes[i]);
                    treeModel.nodesWereInserted(rootNode, new int[]{rootNode.getChildCount()-1});
                }
            }
        }


        /**
         * The folder node's children are templates of childClass shown in travClass panels;
         * editability controls the lock icon and New.
         */
        Navigable createPathNavigable(TemplateData td, Class<? extends AbstractTemplate> childClass, Class travClass, boolean editable) {
            ExternalPathNavigable epn =  new ExternalPathNavigable(td, childClass, travClass);
            epn.setEditable(editable);
            return epn;
        }

        /**
         * Check for uniqueness of the template id in both the current
         * template data file and the parent template data file.
         */
        private class EnsureUniqueTemplateId implements JEWTDialogFieldValidator.Validator {
            private TemplateData td_;

            EnsureUniqueTemplateId(TemplateData td) {
                td_ = td;
            }

            /**
             * Reads the id from the component as a JLabel's text. Only the data set and its direct
             * parent are checked. For example, an external set whose parent is the default data
             * rejects ids already in either, but not ids in a grandparent.
             */
            @Override
            public boolean isValid(JComponent component) {
                String templateId = ((JLabel)component).getText(); 
                // Check the current templates
                if (td_.getTemplateById(templateId) != null) {
                    return false;
                }
                // Check the base template data
                TemplateData parent = td_.getParent();
                if (parent != null
                    && parent.getTemplateById(templateId) != null) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Offers the valid project templates from the first default set in tdList_. If the
         * application template lives outside the default set, its own set's valid project
         * templates are added too. Templates in other user or external files are not offered.
         */
        List<ProjectTemplate> getAvailableProjectTemplates(ApplicationTemplate appTemplate) {
            ArrayList<ProjectTemplate> list = new ArrayList<ProjectTemplate>();
            for (TemplateData td:tdList_) {
                if (TemplateUtils.isDefaultTemplateData(td)) {
                    List<ProjectTemplate> pt = td.getTemplateByClass(ProjectTemplate.class);
                    for (ProjectTemplate t:pt) {
                        if (t.isValid()) {
                            list.add(t);
                        }
                    }
                    break;
                }
            }
            if (!TemplateUtils.isDefaultTemplateData(appTemplate.getTemplateData())) {
                List<ProjectTemplate> pt = appTemplate.getTemplateData().getTemplateByClass(ProjectTemplate.class);
                for (ProjectTemplate t:pt) {
                    if (t.isValid()) {
                        list.add(t);
                    }
                }
            }
            return list;
        }

        /**
         * Maps each project template the application refers to onto the instance found by id in
         * the application's own data set; ids not found there are dropped.
         */
        List<ProjectTemplate> getSelectedProjectTemplates(ApplicationTemplate appTemplate) {
            ArrayList<ProjectTemplate> list = new ArrayList<ProjectTemplate>();
            DefaultTemplateData td = (DefaultTemplateData)appTemplate.getTemplateData();
            for (ProjectTemplate pt:appTemplate.getProjectTemplates()) {
                String id = pt.getTemplateId();
                ProjectTemplate ptOrig = (ProjectTemplate)td.findTemplateById(id);
                if (ptOrig != null) {
                    list.add(ptOrig);
                }
            }
            return list;
        }
        
        /**
         * Filters all registered deployment profile types: application-level creation when an
         * application template panel is active, project-level creation otherwise, including when
         * no template panel is active.
         */
        List<DeployProfileDt> getDeployProfilesList() {
            List<DeployProfileDt> list = new ArrayList<DeployProfileDt>();
            for (DeployProfileDt dt:Deployment.getProfileDesignTimeList()) {
                if (templatePanel_ instanceof ApplicationTemplatePanel) {
                    if (dt.supportsApplicationLevelCreation()) {
                        list.add(dt);
                    }
                } else {
                    if (dt.supportsProjectLevelCreation()) {
                        list.add(dt);
                    }
                }
            } 
            return list;
        }
    }

    /** 
     * Navigable for the external file system paths.
     */
    class ExternalPathNavigable extends NextLevelNavigable {
        TemplateData td_;

        ExternalPathNavigable(TemplateData td, Class<? extends AbstractTemplate> childClass, Class childTrav) {
            super(URLFileSystem.getName(URLFileSystem.getParent(td.getURL())), ExternalPathTraversablePanel.class, childClass, childTrav);
            td_ = td;
        }

        TemplateData getTemplateData() {
            return td_;
        }

        public String getToolTipText() {
            return td_.getURL().getPath();
        }

        /**
         * A folder that cannot be written shows the folder icon with a lock overlay.
         */
        public Icon getIcon() {
            if (isEditable()) {
                return OracleIcons.getIcon("folder.png");
            } else {
                return new OverlayIcon(OracleIcons.getIcon("folder.png"), 
                                       OracleIcons.getIcon("overlay/locked.png"));
            }
        }
    }

    /**
     * Leaf node for one template; its editable flag is set by createTemplateNavigable and defaults
     * to false.
     */
    static class TemplateNavigable extends Navigable implements EditSupport {
        AbstractTemplate template_;
        TemplateData td_;
        boolean editable_;

        TemplateNavigable(AbstractTemplate template, Class traversableClass, TemplateData td) {
            super(template.getName(), traversableClass);
            template_ = template;
            td_ = td;
        }

        AbstractTemplate getTemplate() {
            return template_;
        }

        public String getToolTipText() {
            // The tooltip joins the data file path and the template id with '#'.
            return td_.getURL().getPath() + "#" + template_.getTemplateId();
        }

        void setEditable(boolean editable) {
            editable_ = editable;
        }

        // Implements EditSupport
        @Override
        public boolean isEditable() {
            return editable_;
        }

        /**
         * Invalid takes priority over locked: an invalid read-only template shows only the invalid
         * overlay.
         */
        public Icon getIcon() {
            Icon icon = template_.getIcon();
            if (!template_.isValid()) {
                return new OverlayIcon(icon, OracleIcons.getIcon("overlay/invalid.png"));
            } else if (!editable_) {
                return new OverlayIcon(icon, OracleIcons.getIcon("overlay/locked.png"));
            } else {
                return icon;
            }
        }
    }

    /**
     * Detail panel for category and folder nodes. It forwards its entry and exit to the controller
     * found in the context, after the superclass handles them.
     */
    static class NextLevelTraversablePanel extends DefaultTraversablePanel {
        DefaultMutableTreeNode node_;
        JTree tree_;

        @Override
        public void onEntry(TraversableContext context) {
            super.onEntry(context);
            Controller model = (Controller)context.get(MANAGE_TEMPLATES_MODEL);
            model.enterTraversable(this, context);
        }

        @Override
        public void onExit(TraversableContext context) throws TraversalException {
            super.onExit(context);
            Controller model = (Controller)context.get(MANAGE_TEMPLATES_MODEL);
            model.exitTraversable(this, context);
        }
    }

    /**
     * This is an indicator panel for ExternalPathNavigables.
     */
    static class ExternalPathTraversablePanel extends NextLevelTraversablePanel {}

    /**
     * Not static because getChildNavigables reads the enclosing panel's model_, so children are
     * always built by the current controller.
     */
    abstract class NextLevelNavigable extends Navigable implements EditSupport {
        Class<? extends AbstractTemplate> childClass_;
        Class childTraversable_;
        /**
         * Defaults to false, and the category constructors never set it, so category nodes report
         * not editable.
         */
        boolean editable_;

        NextLevelNavigable(String label, Class traversable, Class<? extends AbstractTemplate> childClass, Class childTraversable) {
            super(label, traversable);
            childClass_ = childClass;
            childTraversable_ = childTraversable;
        }

        Class<? extends AbstractTemplate> getChildClass() {
            return childClass_;
        }

        Class getChildTraversable() {
            return childTraversable_;
        }

        public Navigable[] getChildNavigables() {
            return model_.getChildNavigables(this);
        }

        // allow update to editability
        void setEditable(boolean editable) {
            editable_ = editable;
        }

        // Implements EditSupport
        @Override
        public boolean isEditable() {
            return editable_;
        }
    }

    /**
     * Supertype to distinguish the PathNavigable.
     */
    abstract class TemplatesNavigable extends NextLevelNavigable {
        TemplatesNavigable(String label, Class traversableClass, Class<? extends AbstractTemplate> childClass, Class childTrav) {
            super(label, traversableClass, childClass, childTrav);
        }
    }

    /**
     * Category root for application templates; its children open in ApplicationTemplatePanel.
     */
    class ApplicationTemplatesNavigable extends TemplatesNavigable {
        ApplicationTemplatesNavigable() {
            super(TemplateWizardArb.getString(21), 
                  NextLevelTraversablePanel.class,
                  ApplicationTemplate.class, 
                  ApplicationTemplatePanel.class);
        }
    }

    /**
     * Category root for project templates; its children open in ProjectTemplatePanel.
     */
    class ProjectTemplatesNavigable extends TemplatesNavigable {
        ProjectTemplatesNavigable() {
            super(TemplateWizardArb.getString(22), 
                  NextLevelTraversablePanel.class,
                  ProjectTemplate.class, 
                  ProjectTemplatePanel.class);
        }
    }

    /**
     * Interface designed specifically to allow the lower level navigables to make
     * a distinction between the editability of the parent navigable and their own
     * editability.
     */
    protected static interface EditSupport {
        public boolean isEditable();
    }
}
