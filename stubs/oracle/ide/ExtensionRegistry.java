// Stand-in for the host IDE's extension registry: the extensions the launcher read from the
// manifests, and the role manager.
package oracle.ide;

import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import oracle.ide.extension.RoleManager;
import oracle.ide.net.URLFactory;

public final class ExtensionRegistry
{
  private static final ExtensionRegistry instance = new ExtensionRegistry();
  private final Set<String> extensionIds = new HashSet<String>();
  private final RoleManager roleManager = new RoleManager();

  public static ExtensionRegistry getExtensionRegistry()
  {
    return instance;
  }

  public RoleManager getRoleManager()
  {
    return roleManager;
  }

  public void addExtension(String id)
  {
    extensionIds.add(id);
  }

  /** Returns the extension id when an extension of that id is known, else null. */
  public Object findExtensionEvenIfNotLoaded(String id)
  {
    return extensionIds.contains(id) ? id : null;
  }

  /**
   * The folder where an extension keeps its files for this user: system/ID under the folder of
   * the system property ide.system.dir, else of the user's home folder's .jdev.
   */
  public URL getSystemDirectory(String extensionId)
  {
    String root = System.getProperty("ide.system.dir",
                                     new java.io.File(System.getProperty("user.home"), ".jdev").getPath());
    return URLFactory.newDirURL(new java.io.File(new java.io.File(root, "system"), extensionId).getPath());
  }
}
