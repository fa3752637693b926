package oracle.jdeveloper.template.wizard;

import java.awt.Component;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.ide.Ide;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.dialogs.MessageDialog;

/**
 * A page of the template wizards. It runs the Traversable contract of its content: onEntry when the
 * page is entered, onExit when it is left or the wizard finishes (a TraversalException keeps the
 * user on the page and shows its message), and, for a WizardTraversable, commitWizardChanges on the
 * project of the page's context once the projects exist.
 */
public class TemplateWizardPage extends WizardPage
{
  private final Component content_;
  private final TraversableContext tc_;
  private Component initialFocus_;
  private boolean visited_;

  public TemplateWizardPage(Component content, String stepLabel, String title,
                            TraversableContext tc)
  {
    super(content, stepLabel, title);
    content_ = content;
    tc_ = tc;
  }

  public void setInitialFocus(Component c)
  {
    initialFocus_ = c;
  }

  /**
   * Called each time the page becomes the current page.
   */
  public void enterPage()
  {
    if (content_ instanceof Traversable)
      ((Traversable)content_).onEntry(tc_);
    visited_ = true;
    tc_.put(WizardPageFocusSetter.FOCUS_SETTER_KEY, new WizardPageFocusSetter()
      {
        public void setDefaultFocusComponent(Component comp)
        {
          initialFocus_ = comp;
        }
      });
    if (initialFocus_ != null)
      initialFocus_.requestFocusInWindow();
  }

  /**
   * Leaves the page: false, after showing the reason, when the content refuses.
   */
  public boolean validatePage()
  {
    if (!(content_ instanceof Traversable))
      return true;
    try
    {
      ((Traversable)content_).onExit(tc_);
      return true;
    }
    catch (TraversalException e)
    {
      MessageDialog.error(Ide.getMainWindow(), e.getMessage(), getTitle(), null);
      return false;
    }
  }

  public boolean isVisited()
  {
    return visited_;
  }

  /**
   * True when the content must commit its changes even if the user never visited the page.
   */
  public boolean mustFinish()
  {
    return content_ instanceof WizardTraversable &&
      ((WizardTraversable)content_).mustCommitWizardChanges(tc_);
  }

  /**
   * Commits the content's changes to the project and application of the page's context.
   */
  public void wizardFinished()
  {
    if (content_ instanceof WizardTraversable)
      ((WizardTraversable)content_).commitWizardChanges(TemplateWizardUtil.getProject(tc_),
                                                        TemplateWizardUtil.getApplication(tc_), tc_);
  }
}
