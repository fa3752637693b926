/*
 * A wizard that creates a single project from one ProjectTemplate. It first checks the template
 * and copies the workspace's application, package prefix, URL and the template into the wizard
 * context. The title, the header image and the page sequence are then built from that stored
 * template.
 */
package oracle.jdeveloper.template.wizard;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.wizard.dWizard.WizardSequence2;
import oracle.ide.Context;
import oracle.ide.model.Workspace;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.model.ApplicationContent;
import oracle.jdeveloper.template.AbstractTemplate;
import oracle.jdeveloper.template.ProjectTemplate;

/**
 * Wrapper wizard for the project page sequence in order to accept a Template object
 */
public final class NewProjectFromTemplateWizard extends NewObjectFromTemplateWizard {

  public NewProjectFromTemplateWizard() {
    super();
  }

  @Override
  protected void populateTraversableContext(TraversableContext wizardContext, AbstractTemplate template) {
    // Only project templates are accepted; any other template stops the wizard before the context
    // is changed.
    if (!(template instanceof ProjectTemplate)) {
      throw new IllegalArgumentException("Template must be of type oracle.jdeveloper.wizard.template.ProjectTemplate");
    }
    // Requires the wizard context to already carry an IDE context that has a workspace.
    Context context = TemplateWizardUtil.getContext(wizardContext);
    Workspace workspace = context.getWorkspace();
    // Put the contextuals from the wizard into the wizard context.
    TemplateWizardUtil.setApplication(workspace, wizardContext);
    TemplateWizardUtil.setApplicationPackage(ApplicationContent.getInstance(workspace).getAppPackagePrefix(),
                                             wizardContext);
    TemplateWizardUtil.setApplicationURL(workspace.getURL(), wizardContext);
    TemplateWizardUtil.setProjectTemplate((ProjectTemplate)template, wizardContext);
  }

  @Override
  public WizardSequence2 getWizardSequence() {
    List<ProjectTemplate> list = new ArrayList<ProjectTemplate>(1);
    // Wraps the single template read back from the context, so the sequence numbers no steps and
    // uses the bare label prefix.
    list.add(TemplateWizardUtil.getProjectTemplate(getWizardContext()));
    return new NewProjectFromTemplateSequence(list, getWizardContext());
  }

  @Override
  protected String getWizardTitle() {
    ProjectTemplate template = TemplateWizardUtil.getProjectTemplate(getWizardContext());
    // Builds the title from the stored template's name, so populateTraversableContext must already
    // have run.
    return TemplateWizardArb.format(23, template.getName());
  }

  @Override
  protected void doPostCreationProcessing() {
  }

  @Override
  protected Image getWizardHeaderImage() {
    return TemplateWizardArb.getImage(46);
  }
}
