/*
 * Exposes one template as a gallery wizard entry whose label is the template name. Its icon and
 * the wizard it launches depend on whether the template is a ProjectTemplate. isAvailable needs a
 * non-null context, and for project templates also a current workspace.
 */
package oracle.jdeveloper.template.wizard;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.wizard.Wizard;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.template.AbstractTemplate;
import oracle.jdeveloper.template.ProjectTemplate;

public final class GalleryItemAdapter extends Wizard {

  private AbstractTemplate _abstractTemplate;
  
  public GalleryItemAdapter(AbstractTemplate abstractTemplate) {
    _abstractTemplate = abstractTemplate;
  }
  
  public boolean isAvailable(Context context) {
    boolean ret = false;
    if(context != null) {
      if(_abstractTemplate instanceof ProjectTemplate) {
        ret = context.getWorkspace() != null;
      } else {
        ret = true;
      }
    }
    return ret;
  }

  public boolean invoke(Context context) {
    NewObjectFromTemplateWizard wizard = null;
    if(_abstractTemplate instanceof ProjectTemplate) {
      wizard = new NewProjectFromTemplateWizard();
    } else {
      // Every template that is not a ProjectTemplate goes to the application wizard.
      wizard = new NewApplicationFromTemplateWizard();
    }
    return wizard.runWizard(context, _abstractTemplate);
  }
  
  public String getShortLabel() {
    return _abstractTemplate.getName();
  }
  
  public Icon getIcon() {
    if(_abstractTemplate instanceof ProjectTemplate) {
      return OracleIcons.getIcon("project.png");
    }
    return OracleIcons.getIcon("application.png");
  }

}
