// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaElement: an element of the
// Java model (compiled or source).
package oracle.javatools.parser.java.v2.model;

public interface JavaElement
{
  /** 2 annotation, 3 class or array, 5 field, 7 local variable or parameter, 8 method or constructor. */
  int getElementKind();

  /** java.lang.reflect.Modifier bits, implicit ones included. */
  int getModifiers();

  /** The element in source that defines this one, or null. */
  SourceElement getSourceElement();
  JavaElement getOwner();

  /** True when the element is defined in source. */
  default boolean isSourceElement()
  {
    return getSourceElement() != null;
  }
}
