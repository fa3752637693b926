package oracle.jdeveloper.template.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import oracle.ide.component.NewFilePanel;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.Workspace;
import oracle.ide.net.DefaultNameGenerator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.ApplyEvent;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.model.TechnologiesPanel;
import oracle.jdeveloper.template.ProjectTemplate;

/**
 * One panel instance per project. It stores a random id in its own context, so checks across all
 * projects can tell its entry from the others.
 */
final class NewProjectFromTemplatePanel extends DefaultTraversablePanel
                                        implements WizardTraversable {
    private static final String HELP_ID = "f1_idednewappprojname_html";

    private static final String CLASS_PREFIX =
        NewProjectFromTemplatePanel.class.getName();

    private static final String WORKSPACE_URL_KEY =
        CLASS_PREFIX + "_workspace.url.key";

    private static final String PANEL_VISITED_KEY =
        CLASS_PREFIX + "_panel.visited.key";

    private static final String UNIQUE_ID_KEY =
        CLASS_PREFIX + "_unique.id.key";

    private final UUID _uniqueId;

    private final BorderLayout _borderLayout = new BorderLayout(0, 10);
    private final NewFilePanel _newProjectPanel = new NewFilePanel();
    private final TechnologiesPanel _technologiesPanel =
        new TechnologiesPanel();


    public NewProjectFromTemplatePanel() {
        super();

        _uniqueId = UUID.randomUUID();

        // A layout failure is only printed, and the panel is still constructed.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEntry(TraversableContext dataContext) {
        // The id is stored once, so a context keeps the id of the first panel that entered it.
        if (!dataContext.contains(UNIQUE_ID_KEY)) {
            dataContext.put(UNIQUE_ID_KEY, _uniqueId);
        }

        URL appURL = TemplateWizardUtil.getApplicationURL(dataContext);

        //
        // this panel keeps an internal record of the application URL that was
        // last set in onEntry. when the application URL changes (as detected
        // when onEntry is called with a new application URL), we have to
        // re-calculate the project URL.

        boolean appURLChanged = false;

        // On the first entry no URL is stored yet, so appURLChanged stays false.
        if (dataContext.contains(WORKSPACE_URL_KEY)) {
            appURLChanged =
                    !URLFileSystem.equals(appURL, (URL)dataContext.get(WORKSPACE_URL_KEY));
        }
        dataContext.put(WORKSPACE_URL_KEY, appURL);

        // Only adjust the project url, if the user has already visited the
        // panel
        if (dataContext.contains(PANEL_VISITED_KEY) &&
            TemplateWizardUtil.getProjectURL(dataContext) != null) {
            // the current work project URL is re-evaluated when the application
            // URL changes. the reason for this is because the application name
            // may have changed which will cause the UI to pre-select the work
            // project URL in the appName directory. since we don't want that
            // to happen we'll reevaluate the project URL based on the
            // last entered project file name
            if (appURLChanged) {
                URL projectURL = adjustProjectURL(appURL, dataContext);

                TemplateWizardUtil.setProjectURL(projectURL, dataContext);

                setProjectNameAndLocation(projectURL);
            }
        } else {
            // First visit: the project is placed at a unique default location under the
            // application directory.
            dataContext.put(PANEL_VISITED_KEY, Boolean.TRUE);

            // this panel has not been visited, initialize with a default URL
            URL url = defaultProjectURL(appURL, dataContext);

            setProjectNameAndLocation(url);
        }

        
        //Initialize technology scope
        ProjectTemplate projectTemplate =
            TemplateWizardUtil.getProjectTemplate(dataContext);

        TechnologyScope templateTechScope = projectTemplate.getTechnologyScope();
        // The template's own technologies are reapplied as unremovable on every entry.
        _technologiesPanel.setUnremoveableTechnologies(templateTechScope.toArray());
                
        // When choosing technologies for project creation, make
        // these choices a one time only affair, not global
        // so initialize averything at once, now
        if (dataContext.getDesignTimeObject("technologyScope")== null){
            TechnologyScopeConfiguration tsConfig =
                TechnologyScopeConfiguration.getInstance(new PropertyStorage() {
                    public HashStructure getProperties() {
                        return HashStructure.newInstance();
                    }
                });
            /** retrieve technology scope object */
            TechnologyScope techScope = tsConfig.getTechnologyScope();              
            dataContext.putDesignTimeObject("technologyScope",
                                            techScope);
            // Copy choices from the template the the current project context, for now
            templateTechScope.copyTo(techScope);
            _technologiesPanel.onEntry(dataContext);
        }        
    }

    private void setProjectNameAndLocation(URL projectURL) {
        _newProjectPanel.getFileField().setText("");
        _newProjectPanel.setDirectoryURL(URLFileSystem.getParent(projectURL));
        _newProjectPanel.setFileName(URLFileSystem.getFileName(projectURL));
    }


    /**
     * Keeps the last entered file name but moves it under the new application directory. Any
     * failure falls back to the template's container name.
     */
    private URL adjustProjectURL(URL appURL, TraversableContext dataContext) {
        URL url;

        try {
            // capture the last manually set value before we reset its URL
            URL lastURL = _newProjectPanel.getFileURL();

            // re-evaluate url, name has changed so pick unique URL in new app
            // URL
            url =
                    newUniqueProjectURL(URLFileSystem.getFileName(lastURL), appURL, dataContext);
        }
        catch (Exception e) {
            // calc a default project url
            url = defaultProjectURL(appURL, dataContext);
        }

        return url;
    }

    private URL defaultProjectURL(URL appURL, TraversableContext dataContext) {
        ProjectTemplate projectTemplate =
            TemplateWizardUtil.getProjectTemplate(dataContext);

        String name = projectTemplate.getContainerName();

        return newUniqueProjectURL(name, appURL, dataContext);
    }


    @Override
    public void onExit(TraversableContext dataContext) throws TraversalException {
        // The cache is reset so the URL reflects the current field text. The URL is rejected if
        // another project in the same wizard already chose it.
        _newProjectPanel.resetURLCache();
        URL projectURL = _newProjectPanel.getFileURL();

        if (!isUniqueURL(projectURL, dataContext)) {
            throw new TraversalException(TemplateWizardArb.format(45,
                                                                  URLFileSystem.getPlatformPathName(projectURL)));
        }

        TemplateWizardUtil.setProjectURL(projectURL, dataContext);
        _technologiesPanel.onExit(dataContext);
    }

    private boolean isUniqueURL(URL projectURL, TraversableContext dataContext) {
        TraversableContext[] contexts = getDataForAllProjects(dataContext);

        // The panel's own context is skipped by id, so re-exiting with an unchanged URL does not
        // count as a clash with itself.
        for (TraversableContext tc : contexts) {
            if (!_uniqueId.equals(tc.get(UNIQUE_ID_KEY))) {
                URL url = TemplateWizardUtil.getProjectURL(tc);

                if (URLFileSystem.equals(url, projectURL)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public boolean mustCommitWizardChanges(TraversableContext dataContext) {
        return true;
    }


    /*
     * Commit the technology scope selection for the project in the WIZARD
     * context (TraversableContext).  If no TechnologyScope is specified in the
     * TraversableContext, get it from the ProjectTemplate.
     */
    @Override
    public void commitWizardChanges(Project project, Workspace workspace,
                                    TraversableContext tc) {

        TechnologyScope techScopes;
        // The wizard's scope wins. Without it the template's scope is used, and if both are null
        // the project's scope is left as it is.
        if (tc.getDesignTimeObject("technologyScope")!=null) {
            techScopes = (TechnologyScope)tc.getDesignTimeObject("technologyScope");
        } else {
            ProjectTemplate projectTemplate = TemplateWizardUtil.getProjectTemplate(tc);
            techScopes = projectTemplate.getTechnologyScope();
        }
        if (techScopes!= null) {
            TechnologyScopeConfiguration.getInstance(project).setTechnologyScope(techScopes);
        }
    }

    public void cancel(ApplyEvent e) {
    }


    private void jbInit() throws Exception {
        // ".jpr" matches the suffix that newUniqueProjectURL appends.
        _newProjectPanel.setFileExtension(".jpr");
        _newProjectPanel.setFileType(TemplateWizardArb.getString(44));
        _newProjectPanel.setFilePrompt(TemplateWizardArb.getString(41));
        _newProjectPanel.setDirectoryPrompt(TemplateWizardArb.getString(42));
        _newProjectPanel.setBrowseButtonLabel(TemplateWizardArb.getString(43));
        _newProjectPanel.setShowExtension(false);
        _newProjectPanel.setLayoutOrientation(0);

        this.setLayout(_borderLayout);
        this.add(_newProjectPanel, BorderLayout.NORTH);
        this.add(_technologiesPanel.getComponent(), BorderLayout.CENTER);
    }

    public void addTechnologyPropertyChangeListener(
            PropertyChangeListener listener) {
        _technologiesPanel.addTechnologyPropertyChangeListener(listener);
    }

    public void removeTechnologyPropertyChangeListener(
            PropertyChangeListener listener) {
        _technologiesPanel.removeTechnologyPropertyChangeListener(listener);
    }

    /**
     * For workspace ".../MyApp/MyApp.jws" and name "Model", the first candidate is
     * ".../MyApp/Model/Model.jpr". The file is always named after its directory.
     */
    public static URL newUniqueProjectURL(String projectName, URL workspaceURL,
                                          TraversableContext wizardContext) {
        // get a new project name

        URL appDir = URLFileSystem.getParent(workspaceURL);

        URL projectDir =
            getUniqueProjectDir(projectName, appDir, gatherProjectFolderURLs(wizardContext));

        String fileName = URLFileSystem.getFileName(projectDir);

        return URLFactory.newURL(projectDir, fileName +
                                 ".jpr");
    }

    private static URL getUniqueProjectDir(String projectName, URL appDir,
                                           List<URL> inUseURLs) {
        DefaultNameGenerator nameGen;
        
        
        
        // A null or blank name falls back to Project.getDefaultName() with start value 1. A
        // trailing ".jpr" is dropped, so "Model.jpr" becomes "Model".
        if (projectName == null || projectName.trim().length() == 0) {

            nameGen =
                    new DefaultNameGenerator(Project.getDefaultName(), null, 1);
        } else if (projectName.endsWith(".jpr")) {

            int endIndex =
                projectName.length() - ".jpr".length();

            String nameMinusExtension = projectName.substring(0, endIndex);

            nameGen = new DefaultNameGenerator(nameMinusExtension, null, -1);
        } else {

            nameGen = new DefaultNameGenerator(projectName, null, -1);
        }

        URL url;

        do {
            // request a base name (no uniquifying characters appended)
            String name = nameGen.nextName();

            // create url from the project name
            url = URLFactory.newDirURL(appDir, name);

            // if there are no unique names left for this base name, brk
            if (url == null) {
                return null;
            }

            // loop until a unique name is hit
        } while (inUseURLs.contains(url) || URLFileSystem.isBound(url));

        return url;
    }

    /**
     * Returns the folders of every project in the application, including this panel's own, as
     * directory URLs so they compare equal to the candidates built by newDirURL.
     */
    private static List<URL> gatherProjectFolderURLs(TraversableContext dataContext) {
        TraversableContext[] contexts = getDataForAllProjects(dataContext);
        List<URL> urls = new ArrayList<URL>(contexts.length);

        for (TraversableContext tc : contexts) {
            URL url = TemplateWizardUtil.getProjectURL(tc);

            // this is only null the first time through the wizard
            if (url != null) {
                URL dir = URLFileSystem.getParent(url);

                if (dir != null) {
                    urls.add(URLFactory.newDirURL(dir, ""));
                }
            }
        }

        return urls;
    }

    /**
     * Returns every project context under the application's data, not just the one passed in.
     */
    private static TraversableContext[] getDataForAllProjects(TraversableContext dataContext) {
        TraversableContext applicationData =
            TemplateWizardUtil.getApplicationData(dataContext);

        TraversableContext[] contexts =
            TemplateWizardUtil.getProjectTraversableContexts(applicationData);

        return contexts;
    }

    Component getDefaultFocusComponent() {
        return _newProjectPanel.getDefaultFocusComponent();
    }

    public String getHelpID() {
        return HELP_ID;
    }
}
