// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceHasType.
package oracle.javatools.parser.java.v2.model;

public interface SourceHasType extends SourceElement
{
  SourceTypeReference getSourceType();
  void setSourceType(SourceTypeReference type);
}
