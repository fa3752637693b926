package oracle.jdeveloper.template;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.logging.Logger;

import oracle.javatools.data.HashStructure;
import oracle.javatools.jndi.Names;

/**
 * Manages and registers user-interface templates (e.g. for the New Gallery).
 */
public abstract class TemplateManager {

  /**
   * Protected so that instances come from getInstance, not from callers.
   */
  protected TemplateManager() {}

  /**
   * Returns the TemplateManager instance bound to the JNDI
   * <code>Context</code>. The looked-up instance is cached in-process.
   */
  public static synchronized TemplateManager getInstance() {
    // The key is the string form of the class object, "class " followed by the name. It must match
    // the key bound in TemplateManagerAddin.initialize. The result is cached, so a later rebinding
    // is not seen.
    if (impl_ == null) {
      impl_ = (TemplateManager)Names.lookup(Names.newInitialContext(), 
                                            TemplateManager.class.toString());

    }
    return impl_;
  } 
  
  /**
   * @return All of the registered project templates in this set.
   */
  public abstract List<ProjectTemplate> getProjectTemplates();

  /**
   * Returns all of the registered application templates in this set.
   *
   * @return the application templates
   */
  public abstract List<ApplicationTemplate> getApplicationTemplates();

  /**
   * Returns all of the registered templates in this set.
   *
   * @return all of the registered templates in this set.
   */
  public abstract List<AbstractTemplate> getAllTemplates();
  
  /**
   * Returns the default TemplateData instance.
   *
   * @return the default TemplateData instance.
   */
  public abstract DefaultTemplateData getDefaultTemplateData();

  /**
   * Sets the default TemplateData instance.
   *
   * @param templateData The new default TemplateData instance.
   */
  public abstract void setDefaultTemplateData(DefaultTemplateData templateData);
  
  /**
   * Adds another TemplateData instance to the TemplateManager.
   *
   * @param templateData a TemplateData instance.
   *
   * @see #getDefaultTemplateData()
   */
  public abstract void addTemplateData(TemplateData templateData);
  
  /**
   * Removes the supplied TemplateData instance from the TemplateManager.
   *
   * @see #getDefaultTemplateData()
   * @see #setDefaultTemplateData(DefaultTemplateData)
   */ 
  public abstract TemplateData removeTemplateData(TemplateData templateData);


  /**
   * Removes the TemplateData found at the supplied URL.
   *
   * @param url The URL used to reference the TemplateData object.
   *
   * @return The removed TemplateData object or <code>null</code>
   *   if the TemplateData object is not found.
   *
   * @see #load(URL)
   */
  public abstract TemplateData removeTemplateData(URL url);
  
  /**
   * Finds all declared templates with the supplied identifier.
   *
   * @param id a template identifier.
   * @return the matching templates.
   */
  public abstract List<AbstractTemplate> findTemplateById(String id);
 
  /**
   * Returns a list containing all of the registered 
   * <code>TemplateData</code> objects.
   */
  public abstract List<TemplateData> getAllTemplateData();
  
  
  /**
   * Returns the TemplateData instance loaded or registered with the URL.
   *
   * @param url the URL used to load/register the TemplateData object.
   *
   * @return The TemplateData instance loaded or registered with the URL.
   * Otherwise, returns null.
   */
  public abstract TemplateData getTemplateData(URL url);
  
  /**
   * Registers the supplied template with the TemplateManager.
   *
   * @param template the template to register.
   */
  public abstract void registerTemplate(AbstractTemplate template);
    
    
  /**
   * Registers a template expressed as the supplied hash structure.
   *
   * @param hash a hash structure exposing the attributes of the supplied
   *             template.
   */
  public abstract void registerTemplate(HashStructure hash);
    
  /**
   * Saves the registered and available templates at the supplied 
   * location. 
   */
  public abstract void save(URL url) throws IOException;

  /**
   * Loads previously saved templates and registers them.
   */
  public abstract void load(URL url) throws IOException;
    
  /**
   * Erases the state of the current instance of the TemplateManager.
   */
  public abstract void clear();

  /**
   * Used, for example, to warn when a template data URL fails to load.
   */
  public abstract Logger getLogger();

  /**
   * Only accessed under the class lock in getInstance.
   */
  private static TemplateManager impl_;
}
