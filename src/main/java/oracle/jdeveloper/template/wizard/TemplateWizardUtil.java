/*
 * Keeps a wizard's shared state in TraversableContext maps under string keys, one key per value.
 * There are two levels of context: a wizard context created around the IDE Context, and
 * project-page contexts that hold a link to an application-level context under
 * APPLICATION_DATA_KEY. Application getters look in the given context first and then follow that
 * link, and application setters write through the link when it exists, so every project page that
 * shares one parent sees the same application values. Project values and the array of project
 * contexts are stored only in the context passed in.
 */
package oracle.jdeveloper.template.wizard;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.template.ApplicationTemplate;
import oracle.jdeveloper.template.ProjectTemplate;

public abstract class TemplateWizardUtil
{
  /**
   * Starting every key with the fully qualified class name keeps these entries apart from other
   * keys placed in the same TraversableContext.
   */
  private static final String PREFIX = TemplateWizardUtil.class.getName() + '.';

  private static final String CONTEXT_KEY;
  private static final String APPLICATION_DATA_KEY;
  private static final String APPLICATION_KEY;
  private static final String APPLICATION_PACKAGE_KEY;
  private static final String APPLICATION_TEMPLATE_KEY;
  private static final String APPLICATION_URL_KEY;
  private static final String PROJECT_KEY;
  private static final String PROJECT_URL_KEY;
  private static final String PROJECT_TEMPLATE_KEY;
  private static final String WIZARD_PROJECT_DATA_KEY;

  static
  {
    CONTEXT_KEY = PREFIX + "active-context-key";
    APPLICATION_DATA_KEY = PREFIX + "application-data-key";
    APPLICATION_KEY = PREFIX + "application-key";
    APPLICATION_PACKAGE_KEY = PREFIX + "application-package-key";
    APPLICATION_TEMPLATE_KEY = PREFIX + "application-template-key";
    APPLICATION_URL_KEY = PREFIX + "application-url-key";
    PROJECT_KEY = PREFIX + "project-key";
    PROJECT_URL_KEY = PREFIX + "project-url-key";
    PROJECT_TEMPLATE_KEY = PREFIX + "project-template-key";
    WIZARD_PROJECT_DATA_KEY = PREFIX + "wizard-data-key";
  }

  public static TraversableContext newWizardContext(final Context context)
  {
    // Each call builds a fresh context with its own new Namespace, so nothing from an earlier
    // wizard run is carried over; the caller's Context is the only entry.
    TraversableContext tc = new TraversableContext(new Namespace(), 0);
    tc.put(CONTEXT_KEY, context);
    return (tc);
  }

  public static TraversableContext newContextForProjectPages(
          final TraversableContext applicationData)
  {
    // The application-data link is the only entry, and its presence is what makes the application
    // getters and setters below delegate to the parent instead of using this context.
    TraversableContext tc = new TraversableContext(new Namespace(), 0);
    tc.put(APPLICATION_DATA_KEY, applicationData);
    return (tc);
  }

  public static TraversableContext[] getProjectTraversableContexts(
          final TraversableContext wizardContext)
  {
    // The cast throws ClassCastException if something other than a TraversableContext array was
    // stored under this key.
    return ((TraversableContext[]) wizardContext.get(WIZARD_PROJECT_DATA_KEY));
  }

  public static void setProjectTraversableContexts(
          final TraversableContext[] contexts,
          final TraversableContext wizardData)
  {
    wizardData.put(WIZARD_PROJECT_DATA_KEY, contexts);
  }

  public static TraversableContext getApplicationData(
          final TraversableContext wizardContext)
  {
    // The application getters and setters call this only after checking that the key is present,
    // so they never follow a missing link.
    return ((TraversableContext) wizardContext.get(APPLICATION_DATA_KEY));
  }

  public static Context getContext(final TraversableContext wizardContext)
  {
    return ((Context) wizardContext.get(CONTEXT_KEY));
  }

  public static Project getProject(final TraversableContext wizardContext)
  {
    return ((Project) wizardContext.get(PROJECT_KEY));
  }

  public static void setProject(final Project project,
                                final TraversableContext wizardContext)
  {
    wizardContext.put(PROJECT_KEY, project);
  }

  public static ProjectTemplate getProjectTemplate(
          final TraversableContext wizardContext)
  {
    return (ProjectTemplate) wizardContext.get(PROJECT_TEMPLATE_KEY);
  }

  public static void setProjectTemplate(final ProjectTemplate projTemplate,
                                        final TraversableContext wizardContext)
  {
    wizardContext.put(PROJECT_TEMPLATE_KEY, projTemplate);
  }

  public static URL getProjectURL(final TraversableContext wizardContext)
  {
    return (URL) wizardContext.get(PROJECT_URL_KEY);
  }

  public static void setProjectURL(final URL url,
                                   final TraversableContext wizardContext)
  {
    wizardContext.put(PROJECT_URL_KEY, url);
  }

  public static Workspace getApplication(
          final TraversableContext wizardContext)
  {
    // A value stored directly in this context wins over the parent's: a project context holding
    // only the link returns the parent's workspace, while a context with neither key returns null.
    // Each recursive step moves one link up, so a parent that also holds a link is followed in
    // turn.
    if (wizardContext.contains(APPLICATION_KEY))
    {
      return ((Workspace) wizardContext.get(APPLICATION_KEY));
    }
    else if (wizardContext.contains(APPLICATION_DATA_KEY))
    {
      return (getApplication(getApplicationData(wizardContext)));
    }
    else
    {
      return (null);
    }
  }

  public static void setApplication(final Workspace newWorkspace,
                                    final TraversableContext wizardContext)
  {
    // When a link exists the value goes into the parent, not here, so all project contexts sharing
    // that parent see it; a value put earlier straight into this context under APPLICATION_KEY
    // would still shadow it, because the getter checks its own key first.
    if (wizardContext.contains(APPLICATION_DATA_KEY))
    {
      getApplicationData(wizardContext).put(APPLICATION_KEY, newWorkspace);
    }
    else
    {
      wizardContext.put(APPLICATION_KEY, newWorkspace);
    }
  }

  public static ApplicationTemplate getApplicationTemplate(
          final TraversableContext wizardContext)
  {
    // Same lookup order as getApplication: own entry, then the linked application data, else null.
    if (wizardContext.contains(APPLICATION_TEMPLATE_KEY))
    {
      return ((ApplicationTemplate) wizardContext.get(
              APPLICATION_TEMPLATE_KEY));
    }
    else if (wizardContext.contains(APPLICATION_DATA_KEY))
    {
      return (getApplicationTemplate(getApplicationData(wizardContext)));
    }
    else
    {
      return (null);
    }
  }

  public static void setApplicationTemplate(
          final ApplicationTemplate appTemplate,
          final TraversableContext wizardContext)
  {
    // Mirrors setApplication, writing into the linked application data when present so the
    // template is shared across project pages.
    if (wizardContext.contains(APPLICATION_DATA_KEY))
    {
      getApplicationData(wizardContext).put(APPLICATION_TEMPLATE_KEY,
                                            appTemplate);
    }
    else
    {
      wizardContext.put(APPLICATION_TEMPLATE_KEY, appTemplate);
    }
  }

  public static URL getApplicationURL(
          final TraversableContext wizardContext)
  {
    // Same own-entry-then-parent lookup, returning null when neither level holds a URL.
    if (wizardContext.contains(APPLICATION_URL_KEY))
    {
      return ((URL) wizardContext.get(APPLICATION_URL_KEY));
    }
    else if (wizardContext.contains(APPLICATION_DATA_KEY))
    {
      return (getApplicationURL(getApplicationData(wizardContext)));
    }
    else
    {
      return (null);
    }
  }

  public static void setApplicationURL(final URL url,
                                       final TraversableContext wizardContext)
  {
    // Writes to the parent when linked, otherwise to this context, matching the order
    // getApplicationURL reads in.
    if (wizardContext.contains(APPLICATION_DATA_KEY))
    {
      getApplicationData(wizardContext).put(APPLICATION_URL_KEY, url);
    }
    else
    {
      wizardContext.put(APPLICATION_URL_KEY, url);
    }
  }

  public static String getApplicationPackage(
          final TraversableContext wizardContext)
  {
    // The package is a plain String that resolves through the same two-level lookup as the other
    // application values.
    if (wizardContext.contains(APPLICATION_PACKAGE_KEY))
    {
      return ((String) wizardContext.get(APPLICATION_PACKAGE_KEY));
    }
    else if (wizardContext.contains(APPLICATION_DATA_KEY))
    {
      return (getApplicationPackage(getApplicationData(wizardContext)));
    }
    else
    {
      return (null);
    }
  }

  public static void setApplicationPackage(final String appPackage,
                                           final TraversableContext wizardContext)
  {
    // Stores the package at the application level whenever a link exists, so a project context
    // never keeps its own copy through this method.
    if (wizardContext.contains(APPLICATION_DATA_KEY))
    {
      getApplicationData(wizardContext).put(APPLICATION_PACKAGE_KEY,
                                            appPackage);
    }
    else
    {
      wizardContext.put(APPLICATION_PACKAGE_KEY, appPackage);
    }
  }
}
