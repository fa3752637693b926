// Stand-in for the javax.ide extension API's qualified element name.
package javax.ide.extension;

public final class ElementName
{
  private final String namespace;
  private final String localName;

  public ElementName(String namespace, String localName)
  {
    this.namespace = namespace;
    this.localName = localName;
  }

  public String getNamespaceURI()
  {
    return namespace;
  }

  public String getLocalName()
  {
    return localName;
  }

  public boolean equals(Object o)
  {
    return o instanceof ElementName && ((ElementName) o).localName.equals(localName)
      && String.valueOf(((ElementName) o).namespace).equals(String.valueOf(namespace));
  }

  public int hashCode()
  {
    return localName.hashCode();
  }

  public String toString()
  {
    return "{" + namespace + "}" + localName;
  }
}
