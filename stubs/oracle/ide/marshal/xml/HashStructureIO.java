// Stand-in for the host's reader and writer of hash structures as XML files. The format is this
// stand-in's own: under the root element, <value n="name" v="text"/> for a string,
// <hash n="name">...</hash> for a hash structure and <list n="name">...</list> for a list, whose
// items have no name.
package oracle.ide.marshal.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

/**
 * Loading parses namespace-aware and rejects a root whose local name differs, though the namespace
 * is not compared; it fills a new hash by recursion and ignores other elements and text. Saving
 * builds a DOM in the given namespace and writes it indented, creating parent directories. Both
 * mark the hash clean. For each key, a hash structure is written in preference to a list, and a
 * list in preference to a string; a key with none of these gets no element. Parser and transformer
 * errors reach callers as IOException.
 */
public class HashStructureIO
{
  private final String namespace;
  private final String rootElement;

  public HashStructureIO(String namespace, String rootElement)
  {
    this.namespace = namespace;
    this.rootElement = rootElement;
  }

  public Object load(URL url) throws IOException
  {
    Element root = read(url);
    HashStructure hash = HashStructure.newInstance();
    readHash(root, hash);
    hash.markClean();
    return hash;
  }

  public void save(URL url, HashStructure hash) throws IOException
  {
    Document doc = newDocument();
    Element root = doc.createElementNS(namespace, rootElement);
    doc.appendChild(root);
    writeHash(doc, root, hash);
    write(doc, url);
    hash.markClean();
  }

  Element read(URL url) throws IOException
  {
    try (InputStream in = url.openStream())
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      Element root = f.newDocumentBuilder().parse(in).getDocumentElement();
      if (!rootElement.equals(root.getLocalName()))
        throw new IOException(url + " is not a " + rootElement + " file");
      return root;
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException(url + ": " + e.getMessage(), e);
    }
  }

  Document newDocument() throws IOException
  {
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      return f.newDocumentBuilder().newDocument();
    }
    catch (Exception e)
    {
      throw new IOException(e);
    }
  }

  void write(Document doc, URL url) throws IOException
  {
    Path file = URLFileSystem.toPath(url);
    if (file.getParent() != null)
      Files.createDirectories(file.getParent());
    try (OutputStream out = Files.newOutputStream(file))
    {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      t.transform(new DOMSource(doc), new StreamResult(out));
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException(e);
    }
  }

  private static void readHash(Element e, HashStructure hash)
  {
    NodeList nodes = e.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
      if (nodes.item(i) instanceof Element)
      {
        Element c = (Element) nodes.item(i);
        String name = c.getAttribute("n");
        if (c.getLocalName().equals("value"))
          hash.putString(name, c.getAttribute("v"));
        else if (c.getLocalName().equals("hash"))
          readHash(c, hash.getOrCreateHashStructure(name));
        else if (c.getLocalName().equals("list"))
          readList(c, hash.getOrCreateListStructure(name));
      }
  }

  static void readList(Element e, List list)
  {
    NodeList nodes = e.getChildNodes();
    for (int i = 0; i < nodes.getLength(); i++)
      if (nodes.item(i) instanceof Element)
      {
        Element c = (Element) nodes.item(i);
        if (c.getLocalName().equals("value"))
          list.add(c.getAttribute("v"));
        else if (c.getLocalName().equals("hash"))
        {
          HashStructure h = HashStructure.newInstance();
          readHash(c, h);
          list.add(h);
        }
        else if (c.getLocalName().equals("list"))
        {
          ListStructure l = ListStructure.newInstance();
          readList(c, l);
          list.add(l);
        }
      }
  }

  private void writeHash(Document doc, Element e, HashStructure hash)
  {
    for (String name : hash.keySet())
    {
      Object value = (hash.getHashStructure(name) != null) ? hash.getHashStructure(name)
                     : (hash.getListStructure(name) != null) ? hash.getListStructure(name)
                     : hash.getString(name);
      if (value != null)
        e.appendChild(element(doc, name, value));
    }
  }

  Element element(Document doc, String name, Object value)
  {
    Element c;
    if (value instanceof HashStructure)
    {
      c = doc.createElementNS(namespace, "hash");
      writeHash(doc, c, (HashStructure) value);
    }
    else if (value instanceof List)
    {
      c = doc.createElementNS(namespace, "list");
      for (Object item : (List) value)
        c.appendChild(element(doc, null, item));
    }
    else
    {
      c = doc.createElementNS(namespace, "value");
      c.setAttribute("v", value.toString());
    }
    if (name != null)
      c.setAttribute("n", name);
    return c;
  }
}
