// Stand-in for the host IDE's extension registry: the extensions the launcher read from the
// manifests, and the role manager.
package oracle.ide;

import java.util.HashSet;
import java.util.Set;

import oracle.ide.extension.RoleManager;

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
}
