package oracle.jdeveloper.template;

import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;

/**
 * Helpers shared by the template registry and the Manage Templates dialog.
 */
public final class TemplateUtils
{
  private TemplateUtils()
  {
  }

  /**
   * Logs, as a warning of the TemplateManager's logger, that the template of the hash could not be
   * created. The hash is either in extension-hook form (values under "name/#text") or stored form.
   */
  public static void logTemplateCreationException(HashStructure hash, Exception e)
  {
    String id = hash.getString("templateId/#text");
    if (id == null)
      id = hash.getString("templateId");
    String clazz = hash.getString("templateClass/#text");
    if (clazz == null)
      clazz = hash.getString("templateClass");
    TemplateManager.getInstance().getLogger().warning(
      "Cannot create template " + id + " of class " + clazz + ": " + e);
  }

  /**
   * True for the template data that holds the templates declared by extensions.
   */
  public static boolean isDefaultTemplateData(TemplateData td)
  {
    return td != null && td.getURL() != null &&
      td.getURL().toExternalForm().equals(TemplateManagerImpl.getDefaultTemplateDataURL().toExternalForm());
  }

  /**
   * True for the user's own template data, template-data.xml in the IDE's system directory.
   */
  public static boolean isUserTemplateData(TemplateData td)
  {
    return td != null && td.getURL() != null &&
      td.getURL().toExternalForm().equals(TemplateManagerImpl.getUserTemplateDataURL().toExternalForm());
  }

  /**
   * Returns a new, empty user template data whose parent is the default template data.
   */
  public static DefaultTemplateData createUserTemplateData()
  {
    DefaultTemplateData td = new DefaultTemplateData(TemplateManagerImpl.getUserTemplateDataURL());
    td.setParent(TemplateManager.getInstance().getDefaultTemplateData());
    return td;
  }

  /**
   * Returns the URL of the template-data.xml file in a folder; the folder URL may lack the final
   * "/".
   */
  public static URL dir2TemplateDataFile(URL dir)
  {
    return URLFactory.newURL(dir, TemplateManagerImpl.TEMPLATE_DATA_FILE);
  }
}
