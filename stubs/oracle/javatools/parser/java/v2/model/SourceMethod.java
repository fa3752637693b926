// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceMethod: a method or
// constructor declared in source.
package oracle.javatools.parser.java.v2.model;

public interface SourceMethod extends SourceElement, JavaMethod, SourceHasName
{
  /** The body, or null for an abstract or native method. */
  SourceBlock getBlock();

  void setModifiers(int modifiers);
  /** The javadoc comment, or null. */
  oracle.javatools.parser.java.v2.model.doc.SourceDocComment getDocComment();
}
