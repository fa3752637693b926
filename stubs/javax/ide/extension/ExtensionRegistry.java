// Stand-in for the javax.ide extension API's registry: the hook handlers, by the element they
// handle. The launcher registers them and hands them the hook elements of the manifests.
package javax.ide.extension;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.w3c.dom.Element;

public class ExtensionRegistry
{
  private static final ExtensionRegistry instance = new ExtensionRegistry();
  private final Map<ElementName, ExtensionHook> hooks = new LinkedHashMap<ElementName, ExtensionHook>();

  public static ExtensionRegistry getExtensionRegistry()
  {
    return instance;
  }

  public ExtensionHook getHook(ElementName name)
  {
    return hooks.get(name);
  }

  public void registerHook(ElementName name, ExtensionHook hook)
  {
    hooks.put(name, hook);
  }

  /** Has the handler of a hook element read it; labels ${KEY} come from bundle. */
  public void processHook(Element element, String namespace, ResourceBundle bundle)
  {
    ElementName name = new ElementName(namespace, ElementWalker.localName(element));
    ExtensionHook hook = hooks.get(name);
    if (hook != null)
      ElementWalker.walk(element, name, hook, bundle);
  }
}
