// Stand-in for the host's reader and writer of list structures as XML files, in the format of
// HashStructureIO: the root element holds the list's items.
package oracle.ide.marshal.xml;

import java.io.IOException;
import java.net.URL;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import oracle.javatools.data.ListStructure;

public class ListStructureIO
{
  private final HashStructureIO io;
  private final String namespace;
  private final String rootElement;

  public ListStructureIO(String namespace, String rootElement)
  {
    io = new HashStructureIO(namespace, rootElement);
    this.namespace = namespace;
    this.rootElement = rootElement;
  }

  public Object load(URL url) throws IOException
  {
    ListStructure list = ListStructure.newInstance();
    HashStructureIO.readList(io.read(url), list);
    return list;
  }

  public void save(URL url, ListStructure list) throws IOException
  {
    Document doc = io.newDocument();
    Element root = doc.createElementNS(namespace, rootElement);
    doc.appendChild(root);
    for (Object item : list)
      root.appendChild(io.element(doc, null, item));
    io.write(doc, url);
  }
}
