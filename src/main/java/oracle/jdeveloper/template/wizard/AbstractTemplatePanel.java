/*
 * Edit page for one template in the manage-templates tree, which subclasses extend with their own
 * name fields. On entry it takes the template from the tree node's user object and the shared
 * controller from the traversable context, then fills the description and deployment-profile
 * fields. On exit it rejects an empty name, writes both fields back to the template and tells the
 * controller it has left. The nested combo model puts a "<None>" entry ahead of the profiles, and
 * the nested validator checks names typed for files or directories.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.GridBagLayout;
import java.io.File;
import java.net.URL;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.ui.ExtendedTextField;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.deploy.dt.DeployProfileDt;
import oracle.jdeveloper.template.AbstractTemplate;
import oracle.jdeveloper.wizard.apptemplate.NewApplicationDialog;

abstract class AbstractTemplatePanel extends DefaultTraversablePanel
{
    TraversableContext tc_;
    ManageTemplatesPanel.Controller model_;
    AbstractTemplate template_;
    protected final GridBagLayout _layout = new GridBagLayout();
    protected final JLabel _templateDescLabel = new JLabel();
    protected final ExtendedTextField _templateDescTextArea = new ExtendedTextField();
    protected final JComboBox _deployProfileList = new JComboBox();
    protected final JLabel _deployProfileLabel = new JLabel();
    protected DeployProfilesListModel _deployProfilesModel =
      new DeployProfilesListModel();

    AbstractTemplatePanel()
    {
        ResourceUtils.resLabel(_templateDescLabel, _templateDescTextArea,
                               TemplateWizardArb.getString(0));
        ResourceUtils.resLabel(_deployProfileLabel, _deployProfileList,
                               TemplateWizardArb.getString(1));
    }

    public void onEntry(TraversableContext tc)
    {
        super.onEntry(tc);
        // The current tree node is read from the context's design-time object, and its user object
        // must be a TemplateNavigable; the template it yields is the one edited until exit.
        DefaultMutableTreeNode treeNode =
            (DefaultMutableTreeNode)tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
        ManageTemplatesPanel.TemplateNavigable nav =
            (ManageTemplatesPanel.TemplateNavigable)treeNode.getUserObject();
        template_ = nav.getTemplate();
        model_ = (ManageTemplatesPanel.Controller)tc.get(ManageTemplatesPanel.MANAGE_TEMPLATES_MODEL);
        model_.enterTraversable(this, tc);
        _templateDescTextArea.setText(template_.getDescription());
        // The model has to be filled before a selection is set, because setProfileSelection walks
        // the list that populateList loads.
        _deployProfilesModel.populateList(model_);
        _deployProfilesModel.setProfileSelection(template_.getDeploymentProfile());
        _deployProfileList.setModel(_deployProfilesModel);
    }

    public void onExit(TraversableContext tc)
      throws TraversalException
    {
        super.onExit(tc);
        // The name is checked before anything is written, so a refused traversal leaves the
        // template's description and profile as they were.
        String name = getTemplateName();
        if(!ModelUtil.hasLength(name))
        {
            throw new TraversalException("Template name is required");
        }
        template_.setDescription(_templateDescTextArea.getText().trim());
        template_.setDeploymentProfile(_deployProfilesModel.getProfileSelection());
        ManageTemplatesPanel.Controller model =
          (ManageTemplatesPanel.Controller)tc.get(ManageTemplatesPanel.MANAGE_TEMPLATES_MODEL);
        model.exitTraversable(this, tc);
    }

    protected TraversableContext getTraversableContext()
    {
        return tc_;
    }

    abstract String getTemplateName();

    /**
     * Returns the template name field.
     * @return  the <code>JTextComponent</code> that contains the template name.
     */
    abstract JTextComponent getNameField();

    /**
     * Enable or disable this panel.
     * @param enabled  If true, enable this panel. If false, disable this
     *                 panel.
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        _templateDescTextArea.setEditable(enabled);
        // The combo box stays non-editable whether the panel is enabled or not, so only listed
        // profiles can be picked.
        _deployProfileList.setEditable(false);
        _deployProfileList.setEnabled(enabled);
    }

    /**
     * A <code>ComboBoxModel</code> that presents a list of
     * <code>DeployProfileDt</code> objects.
     */
    private static class DeployProfilesListModel
      extends DefaultComboBoxModel
    {
        /**
         * This is null until populateList runs, and getSize and getElementAt read it without a
         * check, so the model must be populated before the combo box uses it.
         */
        List<DeployProfileDt> profileDtList_;
        DeployProfileDt selected_;
        static final String NONE = "<None>";

        void populateList(ManageTemplatesPanel.Controller model)
        {
            if (profileDtList_ != null)
            {
                // Listeners are told that the old entries are gone before the list is replaced by
                // the controller's current one.
                fireIntervalRemoved(this, 0, profileDtList_.size());
            }
            profileDtList_ = model.getDeployProfilesList();
            fireIntervalAdded(this, 0, profileDtList_.size());
        }

        void setProfileSelection(String profileClass)
        {
            // A null or empty class selects NONE. Otherwise, if no profile's data class name
            // matches, NONE is selected. If several match, the last one wins.
            if (!ModelUtil.hasLength(profileClass))
            {
                setSelectedItem(NONE);
                return;
            }
            setSelectedItem(NONE);
            for (DeployProfileDt dt : profileDtList_)
            {
                if (profileClass.equals(dt.getDataClass().getName()))
                {
                    setSelectedItem(dt);
                }
            }
        }

        String getProfileSelection()
        {
            // Selecting "<None>" yields null, which means the template has no deployment profile.
            if (!(getSelectedItem() instanceof DeployProfileDt))
            {
                return null;
            }
            DeployProfileDt dt = (DeployProfileDt)getSelectedItem();
            // The data class name is the same key that setProfileSelection matches, so storing it
            // and reading it back reselects the same profile.
            return dt.getDataClass().getName();
        }

        public int getSize()
        {
            // The extra slot is the "<None>" entry; with two profiles the size is 3, index 0 gives
            // "<None>" and index 2 gives the second profile.
            return profileDtList_.size() + 1;
        }

        public Object getElementAt(int index)
        {
            if (index == 0)
            {
                return NONE;
            }
            return profileDtList_.get(index - 1);
        }
    }


    /**
     * A Validator object that checks the validity of a file / directory name TextField object
     */
    public static class FileNameValidator implements JEWTDialogFieldValidator.Validator
    {
        public boolean isValid(JComponent component)
        {
            JTextField nameField = (JTextField)component;
            String name = nameField.getText();

            // An empty name passes here; the callers in this document check for an empty template
            // name separately.
            if(!ModelUtil.hasLength(name))
                return true;

            // A candidate URL is built inside the workspaces' work directory, under a directory
            // derived from the name by NewApplicationDialog.removeSuffix, so URLFileSystem can
            // judge whether the name is legal there.
            URL tmpDirURL = oracle.ide.net.URLFactory.newDirURL(Ide.getWorkspaces().getWorkDirectory(),
                                                                NewApplicationDialog.removeSuffix(name));
            URL tmpURL = oracle.ide.net.URLFactory.newURL(tmpDirURL, name);

            // Reject names containing path separator characters
            if(name.indexOf(java.io.File.separatorChar) == -1 &&
               name.indexOf('/') == -1 &&
               URLFileSystem.isValid(tmpURL))
            {
                return true;
            }
            return false;
        }
    }
}
