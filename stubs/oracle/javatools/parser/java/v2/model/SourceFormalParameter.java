// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceFormalParameter.
package oracle.javatools.parser.java.v2.model;

public interface SourceFormalParameter extends SourceElement, SourceLocalVariable
{
  SourceFormalParameter[] EMPTY_ARRAY = new SourceFormalParameter[0];
}
