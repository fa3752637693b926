// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceClass: a class, interface
// or enum declared in source; it is also its model type.
package oracle.javatools.parser.java.v2.model;

import java.util.List;

public interface SourceClass extends SourceElement, JavaClass, SourceHasName, SourceMember, SourceBlockElement
{
  int getTypeKind();
  void setTypeKind(int kind);
  boolean isClass();
  boolean isAnnotation();
  SourcePackage getSourcePackage();
  boolean isExported();
  boolean isAnonymous();
  SourceSuperclassClause getSuperclassClause();
  SourceInterfacesClause getInterfacesClause();
  SourceClassBody getSourceBody();
  List getSourceTypeParameters();
  SourceTypeReference getSourceSuperclass();
  void setSourceSuperclass(SourceTypeReference type);
  List getSourceInterfaces();
  List getSourceMembers();
  List getSourceMemberVariables();
  SourceFieldVariable getSourceMemberVariable(String name);
  List getSourceEnumConstants();
  List getSourceFieldDeclarations();
  List getSourceFieldVariables();
  List getSourceMethods();
  List getSourceMethods(String name);
  List getSourceConstructors();
  List getSourceClasses();
  SourceClass getSourceClass(String name);
  List getSourceInitializers();
}
