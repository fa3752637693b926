// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceClass: a class, interface
// or enum declared in source; it is also its model type.
package oracle.javatools.parser.java.v2.model;

import java.io.Writer;
import java.util.List;

public interface SourceClass extends SourceElement, JavaClass, SourceHasName, SourceMember, SourceBlockElement
{
  int getTypeKind();
  boolean isClass();
  boolean isAnnotation();
  SourcePackage getSourcePackage();
  boolean isExported();
  SourceSuperclassClause getSuperclassClause();
  SourceInterfacesClause getInterfacesClause();
  SourceClassBody getSourceBody();
  List getSourceTypeParameters();
  SourceTypeReference getSourceSuperclass();
  void setSourceSuperclass(SourceTypeReference type);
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

  /** The method declared here with that name and those parameter types, else null. */
  SourceMethod getSourceMethod(String name, JavaType[] parameterTypes);

  /** The constructor declared here with those parameter types, else null. */
  SourceMethod getSourceConstructor(JavaType[] parameterTypes);
  boolean isAnonymous();

  /**
   * The implemented interfaces of a class (the extended ones of an interface) as written; adding a
   * SourceTypeReference made by the factory adds it to the source.
   */
  List<SourceTypeReference> getSourceInterfaces();

  /** Makes the type a class (0), an interface (1), an enum (2) or an annotation type (3). */
  void setTypeKind(int kind);

  /** Prints the class; with flags 1 its name and type parameters. */
  void print(Writer out, int flags);
}
