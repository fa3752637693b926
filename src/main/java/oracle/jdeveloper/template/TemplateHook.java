package oracle.jdeveloper.template;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.ide.extension.ElementName;
import javax.ide.extension.ElementStartContext;

import oracle.ide.extension.HashStructureHook;
import oracle.javatools.data.HashStructure;

/**
 * Knows how to reads templates elements declared by IDE extensions and
 * package the elements into the appropriate template construct along
 * with some utility functions.
 */
class TemplateHook extends HashStructureHook {
  
  /**
   * Must match the namespace and element name used in extension manifests.
   */
  public static ElementName ELEMENT_NAME = 
    new ElementName("http://xmlns.oracle.com/ide/extension",  "template-hook");
  
  /**
   * Called from TemplateManagerAddin to create templates found in the
   * extension declarations.
   */
  void registerTemplates(TemplateManager mgr, TemplateData lookup) {
  
    // A null list means no such elements were declared, and the loop is skipped. Project templates
    // are registered before application templates.
    List<HashStructure> projectTemplates = 
      getHashStructure().getAsList(ProjectTemplate.PROJECT_TEMPLATE);
      
    if (projectTemplates != null) {
      for (HashStructure hash : projectTemplates) {
        // ProjectTemplate is the default when a declaration has no templateClass.
        createAndRegisterTemplate(mgr, hash, ProjectTemplate.class, lookup);
      }
    }
    
    List<HashStructure> applicationTemplates = 
      getHashStructure().getAsList("applicationTemplate");

    if (applicationTemplates != null) {
      for (HashStructure hash : applicationTemplates) {
        createAndRegisterTemplate(mgr, hash, ApplicationTemplate.class, lookup);
      }
    }
  }
  
  /**
   * A template registered with this method MUST have templateId and 
   * templateClass elements defined. Additional elements are dependent upon
   * the types of wizard representation.
   *
   * @param hash a standard template hash structure
   * @param clazz a default template class
   * @param lookup a template set for use in initializing this
   * template. Important information may be default information or
   * relationships to another template.
   */
  private void createAndRegisterTemplate(TemplateManager mgr, 
                                         HashStructure hash,
                                         Class clazz,
                                         TemplateData lookup) {
    TemplateFactory tf = TemplateFactory.getInstance();
    AbstractTemplate template = null;
    try {
      // Uses the declared class or the supplied default. Data for an existing template with the
      // same id is taken from lookup.
      template = tf.createTemplateFromExtensionHook(hash, clazz, lookup);
    }
    catch (ClassNotFoundException e) {
      TemplateUtils.logTemplateCreationException(hash, e);
    }
    catch (NoSuchMethodException e) {
      TemplateUtils.logTemplateCreationException(hash, e);
    }
    catch (InstantiationException e) {
      TemplateUtils.logTemplateCreationException(hash, e);
    }
    catch (IllegalAccessException e) {
      TemplateUtils.logTemplateCreationException(hash, e);
    }
    catch (InvocationTargetException e) {
      TemplateUtils.logTemplateCreationException(hash, e);
    }

    // A template that could not be created was logged above and is left out.
    if (template != null)
      mgr.registerTemplate(template);
  }
  
  @Override
  public void start(ElementStartContext context) {
    // Only delegates to HashStructureHook.
    super.start(context);
  }
}
