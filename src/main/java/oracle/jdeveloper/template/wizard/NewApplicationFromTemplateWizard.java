/*
 * Runs a wizard that creates a new application from an application template. It shows an
 * application page followed by project pages taken from the chosen template. The chosen template
 * and the created workspace are kept in the wizard context, so every step and the later processing
 * read the same values. The workspace is created on the first call to getOrCreateWorkspace and
 * reused after that. After creation, the last used package and template name are saved in the
 * DTCache, the workspace is saved and expanded in the navigator, and the application overview is
 * opened.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.bali.ewt.wizard.dWizard.ArraySequence;
import oracle.bali.ewt.wizard.dWizard.SequenceSeries2;
import oracle.bali.ewt.wizard.dWizard.WizardSequence2;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.NewWorkspaceCommand;
import oracle.ide.config.DTCache;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockableWindow;
import oracle.ide.explorer.TNode;
import oracle.ide.explorer.TreeExplorer;
import oracle.ide.model.Element;
import oracle.ide.model.Workspace;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.panels.TraversableContext;
import oracle.ideimpl.appoverview.AppOverviewAddin;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.model.ApplicationContent;
import oracle.jdeveloper.template.AbstractTemplate;
import oracle.jdeveloper.template.ApplicationTemplate;
import oracle.jdeveloper.template.ProjectTemplate;

/**
 * A wizard for creating a new application using a template.
 *
 */
public final class NewApplicationFromTemplateWizard
  extends NewObjectFromTemplateWizard
{
  /**
   * The key is prefixed with the class name so it cannot clash with other DTCache entries. It is
   * written after creation and read back when the next panel is built.
   */
  private static final String LAST_ROOT_PACKAGE_KEY =
    NewApplicationFromTemplateWizard.class.getName() + ".LAST_ROOT_PACKAGE";
  /**
   * Holds the last chosen template name, which preselects the template the next time the wizard
   * opens.
   */
  private static final String LAST_ACTIVE_TEMPLATE_NAME_KEY =
    NewApplicationFromTemplateWizard.class.getName() + ".LAST_ACTIVE_TEMPLATE_NAME";
    
  public NewApplicationFromTemplateWizard()
  {
    super();
  }

  /**
   * Populate the context that is to used by the wizard. This is invoked
   * when the wizard is created, giving the wizard the opportunity to
   * pass state information between wizard steps.
   *
   * @see oracle.ide.panels.TraversableContext
   * 
   * @param context  The context into which to place information 
   */
  protected void populateTraversableContext(TraversableContext context,
                                            AbstractTemplate template)
  {
    // A null template leaves the context untouched, so getWizardSequence later finds no preset
    // template and lets the user pick one.
    if (template != null)
    {
      // A non-application template is rejected with IllegalArgumentException before anything is
      // stored in the context.
      if (!(template instanceof ApplicationTemplate))
        throw new IllegalArgumentException("Template must be of type " +
                                           "oracle.jdeveloper.wizard.template.ApplicationTemplate");
      TemplateWizardUtil.setApplicationTemplate((ApplicationTemplate)template, context);
    }
  }

  /**
   * Get the sequence of wizard steps that make up this wizard.
   *
   * @return The root {@link WizardSequence2} for this wizard
   */
  protected WizardSequence2 getWizardSequence()
  {
    NewApplicationPanel applicationPanel = createApplicationPanel();

    final boolean allowTemplateSelection;
    final ApplicationTemplate appTemplate;
    // With no preset template, the user may choose one. The panel's current template, or the first
    // entry if none is selected, is seeded into the context so that the title and workspace
    // creation see a template. With a preset template, the choice is fixed and the type list is
    // hidden.
    if (TemplateWizardUtil.getApplicationTemplate(getWizardContext()) == null)
    {
      allowTemplateSelection = true;
      if (applicationPanel.getApplicationTemplate() == null)
        applicationPanel.setActiveTemplate(0);

      appTemplate = applicationPanel.getApplicationTemplate();
      TemplateWizardUtil.setApplicationTemplate(appTemplate, getWizardContext());
    }
    else
    {
      allowTemplateSelection = false;
      appTemplate = TemplateWizardUtil.getApplicationTemplate(getWizardContext());
    }

    // The template's container name is used as the suggested application name.
    applicationPanel.setDefaultApplicationName(appTemplate.getContainerName());
    applicationPanel.setActiveTemplateName(appTemplate.getName());
    applicationPanel.setApplicationTypesVisible(allowTemplateSelection);

    // The variable is final so the listener below can swap the project pages in this same sequence
    // when the template changes.
    final NewProjectFromTemplateSequence sequence =
      new NewProjectFromTemplateSequence(getProjectTemplates(appTemplate), getWizardContext());
    String label = TemplateWizardArb.getString(24);
    String header = TemplateWizardArb.getString(25);
    TemplateWizardPage appWizardPage =
      new TemplateWizardPage(applicationPanel, label, header, getWizardContext());
    appWizardPage.setInitialFocus(applicationPanel.getDefaultFocusComponent());

    if (allowTemplateSelection)
    {
      // Branching marks the pages after this one as variable, because changing the template
      // replaces the project pages.
      appWizardPage.setBranching(true);
      applicationPanel.addTemplatePropertyChangeListener(new PropertyChangeListener()
        {
          public void propertyChange(PropertyChangeEvent evt)
          {
            // The context and the project sequence are updated together so the title, workspace
            // creation and project pages all agree. A null new value gives an empty project list
            // through getProjectTemplates.
            ApplicationTemplate applicationTemplate = (ApplicationTemplate)evt.getNewValue();
            TemplateWizardUtil.setApplicationTemplate(applicationTemplate, getWizardContext());
            sequence.setTemplates(getProjectTemplates(applicationTemplate));
          }
        });
    }

    TemplateWizardPage[] pages = new TemplateWizardPage[] {appWizardPage};
    // The application page always comes first, then the project pages for the current template.
    return new SequenceSeries2(new WizardSequence2[]
                                 {new ArraySequence(pages), sequence});
  }

  /**
   * Get or create the workspace for the wizard. If we are adding the projects
   * to an existing workspace, then the workspace has already been set into the
   * context. If we are creating a workspace then a new workspace is created and
   * set into the context.
   *
   * @return The workspace for the new project(s), or null when it cannot be created
   * @see TemplateWizardUtil#setApplication
   */
  protected Workspace getOrCreateWorkspace()
  {
    // Any previously created or supplied workspace is reused. This is why
    // doPostCreationProcessing, saveWorkspace and showApplicationOverview can each call this
    // method without creating duplicates.
    Workspace newWorkspace = TemplateWizardUtil.getApplication(getWizardContext());
    if (newWorkspace == null)
    {
      Context context = TemplateWizardUtil.getContext(getWizardContext());
      URL appURL = TemplateWizardUtil.getApplicationURL(getWizardContext());
      try
      {
        // On any exception, an error dialog is shown and null is returned. Nothing is stored, so a
        // later call tries again.
        newWorkspace = NewWorkspaceCommand.createEmptyWorkspace(context, appURL);
      }
      catch (Exception e)
      {
        displayFailedToCreateWorkspaceError();
        return null;
      }

      // The workspace is stored before the rest of the setup so that every later call returns this
      // same instance.
      TemplateWizardUtil.setApplication(newWorkspace, getWizardContext());

      ApplicationContent.getInstance(newWorkspace).setAppPackagePrefix(TemplateWizardUtil.getApplicationPackage(getWizardContext()));

      ApplicationTemplate appTemplate =
        TemplateWizardUtil.getApplicationTemplate(getWizardContext());
      String deploymentProfileClassName = appTemplate.getDeploymentProfile();
      // A deployment profile is created only when the template names a non-empty profile class.
      if (deploymentProfileClassName != null && deploymentProfileClassName.length() > 0)
        createDeploymentProfile(deploymentProfileClassName, newWorkspace, null);

      Ide.setActiveWorkspace(newWorkspace);
    }
    return newWorkspace;
  }

  /**
   * Shows a modal error using the title and message strings from the resource bundle.
   */
  private void displayFailedToCreateWorkspaceError()
  {
    MessageDialog.error(Ide.getMainWindow(),
                        TemplateWizardArb.getString(26),
                        TemplateWizardArb.getString(27),
                        null);
  }

  /**
   * Remember the last used package and template, record the template id on
   * the workspace, save the workspace and show the application overview.
   */
  protected void doPostCreationProcessing()
  {
    // Steps run in order: remember choices, tag the workspace, save, then show the overview. The
    // template id is set before saveWorkspace runs.
    String appPackage = TemplateWizardUtil.getApplicationPackage(getWizardContext());
    persistLastUsedAppPackage(appPackage);

    ApplicationTemplate appData =
      TemplateWizardUtil.getApplicationTemplate(getWizardContext());
    String activeTemplateName = appData.getName();
    persistLastUsedTemplate(activeTemplateName);

    String templateId = appData.getTemplateId();
    if (templateId != null)
    {
      Workspace workspace = getOrCreateWorkspace();
      workspace.setProperty("appTemplateId", templateId);
    }

    saveWorkspace();

    showApplicationOverview();
  }

  /**
   * Get the list of project templates from the application template set.
   *
   * @param template  The application template set
   * @return A List of all project templates associated with the application
   * template set
   */
  private List<ProjectTemplate> getProjectTemplates(ApplicationTemplate template)
  {
    // A null template yields an empty list, so the project sequence has no pages.
    if (template != null)
      return template.getProjectTemplates();

    return Collections.emptyList();
  }

  private NewApplicationPanel createApplicationPanel()
  {
    NewApplicationPanel applicationPanel = new NewApplicationPanel();
    DTCache dtCache = Ide.getDTCache();
    
    // When the type list is visible, the customized value wins and the last used value is only a
    // fallback. For example, an empty customized root with a last used root of "com.acme" sets
    // "com.acme"; if both are empty, the panel keeps its own default.
    if (applicationPanel.getApplicationTypeList().isVisible())
    {
      String packageRootDefault = applicationPanel.getCustomizedPackageRoot();
      if (!ModelUtil.hasLength(packageRootDefault))
        packageRootDefault = getLastUsedAppPackage();

      if (ModelUtil.hasLength(packageRootDefault))
        applicationPanel.setPackageRoot(packageRootDefault);

      String appTemplateDefault = applicationPanel.getCustomizedTemplateName();
      if (!ModelUtil.hasLength(appTemplateDefault))
        appTemplateDefault = getLastUsedTemplate();

      if (ModelUtil.hasLength(appTemplateDefault))
        applicationPanel.setActiveTemplateName(appTemplateDefault);
    }
    else
    {
       // With the type list hidden, only the last root package is restored, because the template
       // name is not user-selectable here.
       String lastRootPackage = (String) dtCache.getString(LAST_ROOT_PACKAGE_KEY);
        if (ModelUtil.hasLength(lastRootPackage))
          applicationPanel.setPackageRoot(lastRootPackage);
    }

    return applicationPanel;
  }

  /**
   * Stores the package under the fixed key, overwriting the previous value. A null package is
   * passed through unchanged.
   */
  private void persistLastUsedAppPackage(String appPackage)
  {
    DTCache dtCache = Ide.getDTCache();

    dtCache.putString(LAST_ROOT_PACKAGE_KEY, appPackage);
  }

  private static String getLastUsedAppPackage()
  {
    DTCache dtCache = Ide.getDTCache();

    return (String) dtCache.getString(LAST_ROOT_PACKAGE_KEY);
  }

  private void persistLastUsedTemplate(String activeTemplateName)
  {
    DTCache dtCache = Ide.getDTCache();

    dtCache.putString(LAST_ACTIVE_TEMPLATE_NAME_KEY, activeTemplateName);
  }

  private static String getLastUsedTemplate()
  {
    DTCache dtCache = Ide.getDTCache();

    return (String)dtCache.getString(LAST_ACTIVE_TEMPLATE_NAME_KEY);
  }

  private void showApplicationOverview()
  {
    Workspace newWorkspace = getOrCreateWorkspace();
    // An application with no projects gets no overview.
    if (newWorkspace.projects().size() == 0)
      return;

    // The overview action is looked up by its command id. If it is not registered, the step is
    // skipped silently.
    IdeAction showOverview = (IdeAction)IdeAction.get(AppOverviewAddin.SHOW_APPOVERVIEW_CMD_ID);
    if (showOverview != null)
    {
      try
      {
        // A fresh context is built so the overview targets the new workspace and its active
        // project rather than the current IDE selection.
        Context newAppContext = new Context();
        newAppContext.setWorkspace(newWorkspace);
        newAppContext.setProject(newWorkspace.getActiveProject());
        newAppContext.setSelection(new Element[] { newWorkspace });
        showOverview.performAction(newAppContext);
      }
      catch (Exception e)
      {
        // Failures are only printed, so finishing the wizard does not fail because of the
        // overview.
        e.printStackTrace();
      }
    }
  }


  private void saveWorkspace()
  {
    try
    {
      Workspace newWorkspace = getOrCreateWorkspace();
      newWorkspace.save();
      // The application navigator is preferred, and the workspace navigator is the fallback when
      // the first is absent.
      NavigatorManager mgr = NavigatorManager.getApplicationNavigatorManager();
      if (mgr == null)
        mgr = NavigatorManager.getWorkspaceNavigatorManager();
      NavigatorWindow navWindow = null;
      if (mgr != null)
        navWindow = mgr.getNavigatorWindow();
      if (navWindow != null)
      {
        TreeExplorer treeExplorer = navWindow.getTreeExplorer();

        // If the top-level navigator has no tree explorer, its hosted dockables are searched. The
        // first nested NavigatorWindow that has one is used.
        if (treeExplorer == null)
        {
          final List holders = navWindow.getHostedDockables();
          if (holders != null)
          {
            for (final Iterator itr = holders.iterator(); itr.hasNext(); )
            {
              final DockableWindow dw = (DockableWindow)itr.next();
              if (dw instanceof NavigatorWindow)
              {
                NavigatorWindow nestedWin = (NavigatorWindow)dw;
                treeExplorer = (TreeExplorer)nestedWin.getTreeExplorer();
                if (treeExplorer != null)
                  break;
              }
            }
          }
        }

        if (treeExplorer != null)
        {
          // The workspace node is searched from the tree root and expanded only if found. A
          // missing node leaves the tree as is.
          TNode tnode = treeExplorer.searchTNode(newWorkspace, treeExplorer.getRoot());
          if (tnode != null)
            treeExplorer.expand(tnode, false);
        }
      }
    }
    catch (IOException ex)
    {
      // An IOException from save is shown to the user. Because save throws before the navigator
      // lookup, the navigator is not expanded in that case.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
    }
  }

  /**
   * Get the title for the wizard.
   *
   * @return The title text
   */
  protected String getWizardTitle()
  {
    ApplicationTemplate template =
      TemplateWizardUtil.getApplicationTemplate(getWizardContext());
    // Without a template, a generic title is used. Otherwise the title is formatted with the
    // template's name.
    if (template == null)
      return TemplateWizardArb.getString(28);

    return TemplateWizardArb.format(23,
                                    template.getName());
  }

  /**
   * Get the header image to use with the wizard pages.
   *
   * @return The image or <code>null</code>.
   */
  protected Image getWizardHeaderImage()
  {
    return TemplateWizardArb.getImage(29);
  }

}
