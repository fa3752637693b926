/*
 * Runs a modal IDE wizard that turns templates into projects in a workspace. runWizard builds one
 * shared TraversableContext, builds a DWizard subclass around the page sequence that the subclass
 * supplies, shows it in a dialog and then disposes it. One inner adapter listens both to page
 * changes and to sequence changes. Page and sequence changes refresh the "step n of m" title. On
 * finish, the adapter creates one project per project context, adds the projects to the workspace,
 * and lets the pages commit their edits while project property changes are buffered. It then saves
 * the workspace and calls the subclass's post-creation hook.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.Color;
import java.awt.Image;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;
import java.util.TreeSet;

import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener2;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.dWizard.DWizard;
import oracle.bali.ewt.wizard.dWizard.WizardSequence2;
import oracle.bali.ewt.wizard.dWizard.WizardSequenceEvent;
import oracle.bali.ewt.wizard.dWizard.WizardSequenceListener;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.CloseNodeCommand;
import oracle.ide.model.DataContainer;
import oracle.ide.model.Project;
import oracle.ide.model.Subject;
import oracle.ide.model.Workspace;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.data.ChangeBuffer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.deploy.dt.DeployProfileDt;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.model.ApplicationContent;
import oracle.jdeveloper.template.AbstractTemplate;
import oracle.jdeveloper.template.ProjectTemplate;

public abstract class NewObjectFromTemplateWizard {
    /**
     * Set by runWizard; updateWizardTitle does nothing until both this and _wizardDialog exist, so
     * title refreshes fired before the dialog is built are ignored.
     */
    private DWizard _wizard;
    private WizardDialog _wizardDialog;
    private TraversableContext _wizardContext; // wizard panels and pages use
                                               // _wizardContext to get user
                                               // input at runtime
    private WizardEventAdapter _wizardAdapter;
    /**
     * Two-colour gradient handed to the wizard header in createWizard.
     */
    private static final Color[] WIZARD_HEADER_GRADIENT =
        { new Color(0xFEFEFE), new Color(0xCEDFE6) };

    protected NewObjectFromTemplateWizard() {
        super();
    }

    /**
     * The context is prepared before the sequence is requested and the wizard is built, so pages
     * and finish handling can read it. Returns the dialog's result after disposing the dialog.
     */
    public boolean runWizard(Context context, AbstractTemplate template) {
        initializeWizardDataContext(context, template);
        _wizard = createWizard(getWizardSequence());
        _wizardDialog = new WizardDialog(_wizard, Ide.getMainWindow());
        updateWizardTitle();
        boolean ok = _wizardDialog.runDialog();
        _wizardDialog.dispose();
        return ok;
    }

    // lazy load the wizard context when requested by panels and pages
    public final TraversableContext initializeWizardDataContext(Context context, AbstractTemplate template) {
        // Only the first call builds the context. Later calls return the same instance and ignore
        // their context and template arguments, so a second runWizard on one instance reuses the
        // first data.
        if (_wizardContext == null) {
            // create a new traversable context to hold the components that
            // the wizard panels and pages need to collect from the user
            _wizardContext = TemplateWizardUtil.newWizardContext(context);

            this.populateTraversableContext(_wizardContext, template);
        }

        return _wizardContext;
    }

    protected Workspace getOrCreateWorkspace() {
        // Reads the workspace from the IDE context stored in the wizard context. Nothing is
        // created here, and the result is whatever that context holds.
        Context context = TemplateWizardUtil.getContext(getWizardContext());
        return context.getWorkspace();
    }

    /**
     * Loads the profile class by name and adds a new profile to the project, or to the workspace
     * when project is null. Any exception, including a class that cannot be loaded, is printed and
     * swallowed, so project creation carries on without the profile.
     */
    protected void createDeploymentProfile(String deploymentProfileClassName, Workspace workspace, Project project) {
        try {
            @SuppressWarnings("unchecked")
            Class<Profile> profileClass =
                (Class<Profile>)Class.forName(deploymentProfileClassName);
            DeployProfileDt profileDt = Deployment.getProfileDesignTime(profileClass);
            
            // add workspace and project names to profile name, so we don't
            // conflict with existing profiles
            String workspaceName =
                workspace.getShortLabel().substring(0, workspace.getShortLabel().indexOf(".")) + "_";
            
            // With no project the project part is empty. A workspace profile is then named like
            // "MyApp_" plus the unique name, and a project profile like "MyApp_Model_" plus the
            // unique name.
            String projectName =
                (project == null) ? ""
                                  : project.getShortLabel().substring(0, project.getShortLabel().indexOf(".")) +
                                    "_";
            
            // An empty set is passed as the names in use, so the workspace and project prefixes
            // are what keep the name apart from existing profiles.
            String profileName =
                workspaceName + projectName + profileDt.getUniqueName(new TreeSet<String>());

            // The owner of the profile: the project if given, otherwise the workspace.
            Subject subject = (project != null) ? project : workspace;
            Profile profile =
                Deployment.createDeploymentProfile((DataContainer)subject, profileName, profileClass);

            DeploymentProfiles profiles =
                DeploymentProfiles.getInstance((DataContainer)subject);
            profiles.addProfile(profile);
            // Only a workspace-level profile becomes that container's default.
            if (project == null) {
                profiles.setDefaultDeploymentProfile(profile);
            }

            // When the profile's design time asks for it, the new profile becomes a dependency of
            // the workspace's default profile, but only if such a default exists.
            if (profileDt.addToApplicationAssemblyOnProfileAutogen()) {
                Profile defaultApplicationProfile =
                    DeploymentProfiles.getInstance(workspace).getDefaultDeploymentProfile();
                if (defaultApplicationProfile != null) {
                    defaultApplicationProfile.addDependency(profile);
                }
            }
        }
        catch (Exception e) {
            // Failed to add non critical dependencies.
            // Attempting to continue.
            e.printStackTrace();
        }
    }

    /**
     * Pairs each project context with the template at the same index. Each project gets a URL, a
     * package and an optional deployment profile, and is then recorded back into its context. A
     * project whose creation throws is printed and skipped, so the returned list can be shorter
     * than the contexts.
     */
    protected List<Project> createProjects() {
        TraversableContext[] projectContexts =
            TemplateWizardUtil.getProjectTraversableContexts(getWizardContext());
        List<ProjectTemplate> projectTemplates =
            getProjectTemplatesForCreation(projectContexts);
        Workspace workspace = getOrCreateWorkspace();

        URL appURL = workspace.getURL();
        // The application package prefix that getProjectPackage combines with each template's
        // package.
        String appPackage =
                    ApplicationContent.getInstance(workspace).getAppPackagePrefix();

        List<Project> newProjects = new ArrayList<Project>(projectContexts.length);

        for (int i = 0; i < projectContexts.length; i++) {
            TraversableContext localContext = projectContexts[i];
            ProjectTemplate projectTemplate = projectTemplates.get(i);
            String projectPackage = getProjectPackage(appPackage,
                                                      projectTemplate.getPackageName()); 

            Project project = null;
            try {
                URL projectURL = TemplateWizardUtil.getProjectURL(localContext);
                // With no URL stored in the context, a unique URL is generated beside the
                // workspace file from the template's container name.
                if (projectURL == null) {
                    projectURL =
                            NewProjectFromTemplatePanel.newUniqueProjectURL(projectTemplate.getContainerName(),
                                                                            appURL, projectContexts[i]);
                }

                project =
                        NewEmptyProjectCommand.createProjectInWorkspace(projectURL, workspace,
                                                                        projectPackage);
                String deploymentProfileClassName =
                    projectTemplate.getDeploymentProfile();
                // A null or empty profile class name means the template wants no deployment
                // profile.
                if (deploymentProfileClassName != null &&
                    deploymentProfileClassName.length() > 0) {
                    createDeploymentProfile(deploymentProfileClassName,
                                            workspace, project);
                }

                // Recorded in the project's context after creation and profile setup.
                TemplateWizardUtil.setProject(project, localContext);
                newProjects.add(project);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        return newProjects;
    }

    /**
     * Combines the packages. If the project package is set and differs from the built-in default,
     * the application package is prefixed when present: "com.acme" and "model" give
     * "com.acme.model", while "" and "model" give "model". Otherwise, when the project package is
     * empty or equals the default, the application package is used alone.
     */
    private static String getProjectPackage(String applicationPackage, String projectPackage) {
        // application author/organization has set a default path in project
        // wizard
        ListResourceBundle resBundle =
            (ListResourceBundle)ResourceBundle.getBundle("oracle.jdeveloper.resource.JDevExtensionManifest");

        String builtInDefaultPackage =
            resBundle.getString("TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE");
        if (ModelUtil.areDifferent(builtInDefaultPackage, projectPackage) &&
            ModelUtil.hasLength(projectPackage)) {

            // we need to prefix the application package (part of <appname>.jws)
            // with the project package (part of <projectname>.jpr)
            if (ModelUtil.hasLength(applicationPackage)) {
                projectPackage = applicationPackage + "." + projectPackage;
            }
        } else {
            projectPackage = applicationPackage;
        }

        return projectPackage;
    }

    /**
     * mustFinish is false, so the wizard does not force the user through every page. The shared
     * adapter is registered on both the wizard and the sequence, so finish handling and title
     * updates follow their events.
     */
    private DWizard createWizard(WizardSequence2 wizardSequence) {
        DWizard wizard = new VWizard();

        wizard.setRoadmapVisible(true);
        wizard.setVisitedLinkEnabled(true);
        wizard.setHeaderGradientBackground(WIZARD_HEADER_GRADIENT);
        wizard.setLogoImage(getWizardHeaderImage());
        wizard.setMustFinish(false);

        wizard.addWizardListener(getWizardEventAdapter());

        // setting DWizard's sequence to the sequence passed
        wizard.setSequence(wizardSequence);
        wizardSequence.addWizardSequenceListener(getWizardEventAdapter());

        return wizard;
    }

    private WizardEventAdapter getWizardEventAdapter() {
        if (_wizardAdapter == null) {
            _wizardAdapter = new WizardEventAdapter();
        }

        return _wizardAdapter;
    }

    /*
     * Commit any StructureChangeListener changes that have been performed to
     * the Project
     */
    protected void commitProjectChanges(Wizard wizard, List<Project> projectList,
                                        Workspace workspace, Context context) {
        // Buffers are attached before the pages are told the wizard finished, so structure changes
        // the pages make while committing are captured instead of applied one by one.
        Project[] projects = projectList.toArray(new Project[projectList.size()]);
        // Setup a buffer or each Project to collect any StructureChangeEvent
        // events
        final ChangeBuffer[] changes = new ChangeBuffer[projects.length];
        for (int i = 0; i < projects.length; i++) {
            changes[i] = new ChangeBuffer();
            projects[i].getProperties().addStructureChangeListener(changes[i]);
        }

        // Notify the pages in the wizard that the wizard has been finished.
        // This gives thier corresponding panels an opportunity to remove any
        // listeners and possibly capture any pending edits (e.g. changes
        // listening table was placed into edit mode)
        for (int i = 0; i < wizard.getPageCount(); i++) {
            // Every page is cast to TemplateWizardPage, so the sequence must hold only such pages.
            TemplateWizardPage templateWizardPage =
                (TemplateWizardPage)wizard.getPageAt(i);
            // Only pages that must finish or that the user visited get to commit their state.
            if (templateWizardPage.mustFinish() || templateWizardPage.isVisited()) {
                templateWizardPage.wizardFinished();
            }
        }

        // Commit any buffered StructureChangeEvent events
        for (int i = 0; i < projects.length; i++) {
            final Project project = projects[i];
            final ChangeBuffer changeBuffer = changes[i];
            // The listener is removed first so applying the buffered changes is not captured
            // again.
            project.getProperties().removeStructureChangeListener(changeBuffer);
            // Projects with no buffered changes skip the batch.
            if (changeBuffer.getChanges().length > 0) {
                project.applyBatchChanges(new Runnable() {
                    @Override
                    public void run() {
                        // The project is opened inside the batch before the captured changes are
                        // replayed on its properties.
                        project.ensureOpen();
                        project.getProperties().applyChanges(changeBuffer.getChanges());
                    }
                });
            }

            // Each project is made active and then closed without a confirmation prompt.
            workspace.setActiveProject(project);

            CloseNodeCommand clsCmd = new CloseNodeCommand();
            clsCmd.setContext(context);
            clsCmd.setNeedConfirm(false);
            clsCmd.close(project);
        }
    }

    protected final TraversableContext getWizardContext() {
        return _wizardContext;
    }

    protected abstract String getWizardTitle();

    protected abstract Image getWizardHeaderImage();

    protected abstract void populateTraversableContext(TraversableContext traversableContext, AbstractTemplate template);

    protected abstract WizardSequence2 getWizardSequence();

    /**
     * Yields one template per context in the same order. createProjects indexes both lists with
     * the same i.
     */
    private List<ProjectTemplate> getProjectTemplatesForCreation(TraversableContext[] projectContexts) {
        List<ProjectTemplate> templates =
            new ArrayList<ProjectTemplate>(projectContexts.length);
        for (TraversableContext tc : projectContexts) {
            templates.add(TemplateWizardUtil.getProjectTemplate(tc));
        }

        if (projectContexts == null || projectContexts.length != templates.size()) {
            throw new IllegalStateException("Mismatched number of project templates from " +
                                            "project wizard context objects.");
        }

        return templates;
    }

    protected abstract void doPostCreationProcessing();

    /**
     * The title has the form "<wizard title> - <step text>". The step text is formatted from the
     * 1-based current page and the page count; for example, index 0 of 3 pages passes 1 and 3.
     */
    private void updateWizardTitle() {
        if (_wizardDialog != null) {
            if (_wizard != null) {
                String steps =
                    TemplateWizardArb.format(40, Integer.valueOf(_wizard.getCurrentPageIndex() + 1),
                                             Integer.valueOf(_wizard.getPageCount()));

                _wizardDialog.setTitle(String.format("%s - %s",
                                                     getWizardTitle(), steps));
            }
        }
    }

    protected class WizardEventAdapter implements WizardListener2,
                                                  WizardSequenceListener {
        // ---------------------------------------------------------------------
        // WizardListener interface methods
        // ---------------------------------------------------------------------


        public final void wizardSelectionChanged(WizardEvent event) {
            // A null page means there is nothing to enter. Otherwise the page is entered before
            // the title is refreshed.
            WizardPage page = event.getPage();
            if (page != null) {
                ((TemplateWizardPage)page).enterPage();

                updateWizardTitle();
            }
        }

        public final void wizardFinished(WizardEvent event) {
            // Order matters: projects are created and added to the workspace, then page changes
            // are committed into them, then the workspace is saved, and only then is the subclass
            // hook run.
            Wizard wizard = (Wizard)event.getSource();
            Workspace workspace = getOrCreateWorkspace();
            List<Project> newProjects = createProjects();

            // The projects are added before commitProjectChanges runs.
            workspace.add(newProjects, true);

            Context context = TemplateWizardUtil.getContext(_wizardContext);

            NewObjectFromTemplateWizard.this.commitProjectChanges(wizard,
                                                                  newProjects,
                                                                  workspace,
                                                                  context);

            try {
                workspace.save();
                NewObjectFromTemplateWizard.this.doPostCreationProcessing();
            }
            catch (IOException ex) {
                // If saving fails, the error is shown and doPostCreationProcessing is skipped.
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
            }
        }

        /**
         * Not interested in this event so NO OP.
         */
        @Override
        public void wizardClosed(WizardEvent event) {
        }

        /**
         * Not interested in this event so NO OP.
         */
        @Override
        public void wizardSaveState(WizardEvent event) {
        }

        /**
         * Not interested in this event so NO OP.
         */
        @Override
        public void wizardApplyState(WizardEvent event) {
        }

        /**
         * Not interested in this event so NO OP.
         */
        @Override
        public void wizardCanceled(WizardEvent event) {
        }

        // ---------------------------------------------------------------------
        // WizardSequenceListener interface methods
        // ---------------------------------------------------------------------
        public void pagesAdded(WizardSequenceEvent event) {
            // Adding or removing pages changes the page count, so the step text in the title is
            // rebuilt.
            updateWizardTitle();
        }

        public void pagesRemoved(WizardSequenceEvent event) {
            // Same reason as pagesAdded: the page count shown in the title has changed.
            updateWizardTitle();
        }
    }

    /**
     * Adds validation to page switches that the base wizard would leave unvalidated, and checks
     * the current page and the workspace before finishing.
     */
    private class VWizard extends DWizard {
        /**
         * Set by doPrevious and cleared at the end of every selectPage, so it affects at most one
         * page switch.
         */
        private boolean _forceValidation;

        public VWizard() {
            super();
        }

        @Override
        protected void selectPage(WizardPage page, boolean validate) {
            // A switch requested without validation is still validated after Previous, or when the
            // target page sits before the current one. For example, with the current index at 3,
            // selecting the page at index 1 is validated. A null page or an explicit validate
            // request passes through unchanged.
            if (!validate && page != null) {
                boolean doValidation =
                    _forceValidation || shouldDoValidation(page);

                super.selectPage(page, doValidation);
            } else {
                super.selectPage(page, validate);
            }

            _forceValidation = false;
        }

        /**
         * Compares pages by identity against every page before the current index; the page at the
         * current index itself does not count.
         */
        private boolean shouldDoValidation(WizardPage page) {
            int currentPageIndex = getCurrentPageIndex();
            for (int i = 0; i < currentPageIndex; i++) {
                if (page == getPageAt(i)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        protected void doPrevious() {
            // The flag is raised before the base class moves back, so the selectPage reached
            // during that move validates.
            _forceValidation = true;
            super.doPrevious();
        }

        /**
         * The current page is left and the workspace made before the wizard finishes, so a
         * workspace that cannot be created keeps the wizard open.
         */
        @Override
        protected void doFinish() {
            // The page check runs first, so the workspace is looked up only when the current page
            // is valid.
            if (getPageAt(getCurrentPageIndex()).validatePage() && getOrCreateWorkspace() != null) {
                super.doFinish();
            }
        }
    }
}
