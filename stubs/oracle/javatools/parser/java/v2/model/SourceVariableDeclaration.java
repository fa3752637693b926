// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceVariableDeclaration.
package oracle.javatools.parser.java.v2.model;

import java.util.List;

public interface SourceVariableDeclaration extends SourceElement, SourceHasType
{
  void setModifiers(int modifiers);
  List getVariables();
}
