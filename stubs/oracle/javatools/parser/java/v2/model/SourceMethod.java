// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceMethod: a method or
// constructor declared in source.
package oracle.javatools.parser.java.v2.model;

import java.io.Writer;
import java.util.List;

public interface SourceMethod extends SourceElement, JavaMethod, SourceHasName, SourceMember, SourceHasType
{
  /** The body, or null for an abstract or native method. */
  SourceBlock getBlock();

  void setModifiers(int modifiers);
  boolean isVarargs();
  List getSourceTypeParameters();
  SourceTypeReference getSourceReturnType();
  void setSourceReturnType(SourceTypeReference type);
  List getSourceParameters();
  List getSourceExceptions();
  SourceFormalParameterList getFormalParameterList();
  SourceThrowsClause getThrowsClause();
  void setBlock(SourceBlock block);
  /** The javadoc comment, or null. */
  oracle.javatools.parser.java.v2.model.doc.SourceDocComment getDocComment();

  /** Prints the method; with flags 1 its short signature "name(T1, T2) : R" ("Name(T1)" for a constructor). */
  void print(Writer out, int flags);
}
