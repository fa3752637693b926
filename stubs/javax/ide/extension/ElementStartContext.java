// Stand-in for the javax.ide extension API's context at the start of an element.
package javax.ide.extension;

public interface ElementStartContext extends ElementContext
{
  /** The visitor for the child elements of this name. */
  void registerChildVisitor(ElementName name, ElementVisitor visitor);

  /** The element itself, for hooks that read it whole. */
  org.w3c.dom.Element getElement();
}
