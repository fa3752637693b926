// Stand-in for the host's hook whose element is read whole into a hash structure: each child
// element is a hash structure under its name (a list of them when the name repeats), with its
// text, ${KEY} resolved in the extension's bundle, under "#text".
package oracle.ide.extension;

import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ide.extension.ElementStartContext;
import javax.ide.extension.ExtensionHook;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

public class HashStructureHook extends ExtensionHook
{
  private final HashStructure hash = HashStructure.newInstance();

  public HashStructure getHashStructure()
  {
    return hash;
  }

  /** Adds the hook element's content; several hook elements add up. */
  public void start(ElementStartContext context)
  {
    read(context.getElement(), hash,
         (ResourceBundle) context.getScopeData().get(ResourceBundle.class.getName()));
  }

  private static void read(Element element, HashStructure into, ResourceBundle bundle)
  {
    NodeList nodes = element.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node n = nodes.item(i);
      if (n instanceof Element)
      {
        String name = n.getNodeName().substring(n.getNodeName().indexOf(':') + 1);
        HashStructure child = HashStructure.newInstance();
        read((Element) n, child, bundle);
        Object existing = into.getListStructure(name) != null ? into.getListStructure(name)
                          : into.getHashStructure(name);
        if (existing instanceof ListStructure)
          ((ListStructure) existing).add(child);
        else if (existing != null)
        {
          ListStructure list = ListStructure.newInstance();
          list.add(existing);
          list.add(child);
          into.remove(name);
          into.getOrCreateListStructure(name).addAll(list);
        }
        else
          into.putHashStructure(name, child);
      }
      else if (n.getNodeType() == Node.TEXT_NODE && n.getTextContent().trim().length() > 0)
        into.putString("#text", resolve(n.getTextContent().trim(), bundle));
    }
  }

  private static String resolve(String text, ResourceBundle bundle)
  {
    if (bundle == null)
      return text;
    Matcher m = Pattern.compile("\\$\\{([A-Za-z0-9_.]+)\\}").matcher(text);
    StringBuffer b = new StringBuffer();
    while (m.find())
      m.appendReplacement(b, Matcher.quoteReplacement(bundle.getString(m.group(1))));
    m.appendTail(b);
    return b.toString();
  }
}
