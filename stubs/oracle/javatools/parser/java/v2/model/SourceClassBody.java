// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceClassBody.
package oracle.javatools.parser.java.v2.model;

import java.util.List;

public interface SourceClassBody extends SourceElement
{
  List getSourceMembers();
  List getSourceFieldVariables();
  List getSourceEnumConstants();
  List getSourceFieldDeclarations();
  List getSourceMethods();
  List getSourceConstructors();
  List getSourceClasses();
  List getSourceInitializers();
}
