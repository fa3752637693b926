// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceVariable.
package oracle.javatools.parser.java.v2.model;

public interface SourceVariable extends SourceElement, JavaVariable, SourceHasName
{
  /** The type as written in source. */
  SourceTypeReference getSourceType();
}
