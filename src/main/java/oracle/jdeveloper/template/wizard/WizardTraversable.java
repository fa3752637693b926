package oracle.jdeveloper.template.wizard;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;

/**
 * <code>WizardTraversable</code> is an extension of <code>Traversable</code>
 * with some added functionality to help the Wizard Framework.
 */
public interface WizardTraversable extends Traversable
{
  /**
   * Checks to see if there are any changes on this page that should be
   * committed to the Projects in the Wizard. This allows the Framework to
   * be sure that changes are not committed until needed, and where appropriate.
   *
   * @param wizardContext the wizard's master TraversableContext
   * @return true if the page's components have changed since last commit.
   */
  public abstract boolean mustCommitWizardChanges(TraversableContext wizardContext);

  /**
   * Used by the pages to give the Wizard a chance to commit the changes in this
   * page to the resources being managed by the Wizard.
   *
   * @param newProject the intermediate Project for the new Project
   * @param newApplication the toplevel workspace
   * @param wizardContext the wizard's master TraversableContext
   */
  public abstract void commitWizardChanges(Project newProject,
                                           Workspace newApplication,
                                           TraversableContext wizardContext);
}
