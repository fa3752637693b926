// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceFieldDeclaration.
package oracle.javatools.parser.java.v2.model;

import java.util.List;

public interface SourceFieldDeclaration extends SourceElement, SourceMember, SourceVariableDeclaration
{
  /** The declared SourceFieldVariables. */
  List<SourceFieldVariable> getVariables();
}
