package oracle.jdeveloper.template;

import java.net.URL;
import java.util.List;

/**
 * A set of templates kept in one place: the templates declared by extensions, the user's
 * template-data.xml, or a shared folder's. A set may have a parent set, in which template ids that
 * are not found here are looked up.
 */
public interface TemplateData
{
  /**
   * Returns the template with the id in this set, else in the parent sets, else null.
   */
  public AbstractTemplate findTemplateById(String id);

  /**
   * Returns the template with the id in this set only, else null.
   */
  public AbstractTemplate getTemplateById(String id);

  /**
   * Returns the templates of this set.
   */
  public List<AbstractTemplate> getAllTemplates();

  /**
   * Returns the templates of this set whose class is exactly the given class.
   */
  public <T> List<T> getTemplateByClass(Class<T> clazz);

  /**
   * Returns the URL the set was loaded from or is saved to.
   */
  public URL getURL();

  /**
   * Returns the parent set, or null.
   */
  public TemplateData getParent();
}
