// Stand-in for the host IDE's recognizer: which node class a file extension opens as.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.net.URLFileSystem;

public final class Recognizer
{
  private static final Map<String, Class> extensionClasses = new LinkedHashMap<String, Class>();
  private static final Map<Class, DocumentInfo> documentInfos = new LinkedHashMap<Class, DocumentInfo>();
  private static final Map<String, ContentType> contentTypes = new HashMap<String, ContentType>();
  private static final Map<Class, Class> conversions = new HashMap<Class, Class>();

  static
  {
    extensionClasses.put(".jpr", Project.class);
    extensionClasses.put(".jws", Workspace.class);
  }

  private Recognizer()
  {
  }

  public static void mapExtensionToClass(String extension, Class nodeClass)
  {
    extensionClasses.put(extension, nodeClass);
  }

  public static void registerDocumentInfo(Class nodeClass, DocumentInfo info)
  {
    documentInfos.put(nodeClass, info);
  }

  public static void registerConversion(Class from, Class to)
  {
    conversions.put(from, to);
  }

  public static void mapExtensionToContentType(String extension, ContentType type)
  {
    contentTypes.put(extension, type);
  }

  public static Map<String, Class> getExtensionClasses()
  {
    return extensionClasses;
  }

  public static DocumentInfo getDocumentInfo(Class nodeClass)
  {
    return documentInfos.get(nodeClass);
  }

  public static ContentType getContentType(String extension)
  {
    ContentType type = contentTypes.get(extension);
    return (type != null) ? type : ContentType.TEXT;
  }

  public static Class getConversion(Class from)
  {
    return conversions.get(from);
  }

  /** The node class for a URL: by extension, a text node for anything else. */
  public static Class recognize(URL url)
  {
    Class c = extensionClasses.get(URLFileSystem.getSuffix(url));
    return (c != null) ? c : TextNode.class;
  }
}
