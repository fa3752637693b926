// Part of the javax.ide extension API stand-in: walks a hook element and its children, calling the
// visitors registered for them.
package javax.ide.extension;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class ElementWalker implements ElementStartContext, ElementEndContext
{
  private static final String BUNDLE_KEY = ResourceBundle.class.getName();

  private final ElementWalker parent;
  private final Element element;
  private final ElementName name;
  private final Map<Object, Object> scope;
  private final Map<ElementName, ElementVisitor> visitors = new HashMap<ElementName, ElementVisitor>();

  private ElementWalker(final ElementWalker parent, Element element, ElementName name)
  {
    this.parent = parent;
    this.element = element;
    this.name = name;
    scope = new HashMap<Object, Object>()
    {
      public Object get(Object key)
      {
        return (containsKey(key) || parent == null) ? super.get(key) : parent.scope.get(key);
      }
    };
  }

  /** Visits element, which is named name, and its children. */
  static void walk(Element element, ElementName name, ElementVisitor visitor, ResourceBundle bundle)
  {
    ElementWalker root = new ElementWalker(null, element, name);
    root.scope.put(BUNDLE_KEY, bundle);
    root.visit(visitor);
  }

  private void visit(ElementVisitor visitor)
  {
    visitor.start(this);
    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      if (nodes.item(i) instanceof Element)
      {
        Element child = (Element) nodes.item(i);
        ElementName childName = new ElementName(name.getNamespaceURI(), localName(child));
        ElementVisitor v = null;
        for (ElementWalker w = this; v == null && w != null; w = w.parent)
          v = w.visitors.get(childName);
        if (v != null)
          new ElementWalker(this, child, childName).visit(v);
      }
    }
    visitor.end(this);
  }

  static String localName(Node node)
  {
    String n = node.getNodeName();
    return n.substring(n.indexOf(':') + 1);
  }

  /** Replaces ${KEY} with KEY's text in the extension's bundle. */
  static String resolve(ElementContext context, String text)
  {
    ResourceBundle bundle = (ResourceBundle) context.getScopeData().get(BUNDLE_KEY);
    if (text == null || bundle == null)
      return text;
    Matcher m = Pattern.compile("\\$\\{([A-Za-z0-9_.]+)\\}").matcher(text);
    StringBuffer b = new StringBuffer();
    while (m.find())
      m.appendReplacement(b, Matcher.quoteReplacement(bundle.getString(m.group(1))));
    m.appendTail(b);
    return b.toString();
  }

  public Map getScopeData()
  {
    return scope;
  }

  public ElementName getElementName()
  {
    return name;
  }

  public void registerChildVisitor(ElementName childName, ElementVisitor visitor)
  {
    visitors.put(childName, visitor);
  }

  public Element getElement()
  {
    return element;
  }

  public String getText()
  {
    return element.getTextContent().trim();
  }
}
