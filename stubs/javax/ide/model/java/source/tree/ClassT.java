// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ClassT.
package javax.ide.model.java.source.tree;

import java.util.Collection;
import java.util.List;

public interface ClassT extends MemberT, BlockElementT
{
  /** In the order of the parser's type kinds 0..3. */
  enum ClassKind
  {
    CLASS_TYPE, INTERFACE_TYPE, ENUM_TYPE, ANNOTATION_TYPE
  }
  ClassT.ClassKind getTypeKind();
  void setTypeKind(ClassT.ClassKind typeKind);
  boolean isClass();
  PackageT getPackageDeclaration();
  String getPackageName();
  boolean isInnerClass();
  boolean isExported();
  boolean isAnonymous();
  SuperclassT getSuperclassClause();
  InterfacesT getInterfacesClause();
  ClassBodyT getClassBody();
  List getTypeParameters();
  TypeReferenceT getSuperclass();
  void setSuperclass(TypeReferenceT that);
  List getInterfaces();
  List getDeclaredMembers();
  Collection getDeclaredMemberVariables();
  MemberVariableT getDeclaredMemberVariable(String name);
  List getDeclaredEnumConstants();
  List getDeclaredFieldDeclarations();
  Collection getDeclaredFieldVariables();
  List getDeclaredMethods();
  Collection getDeclaredMethods(String name);
  List getDeclaredConstructors();
  List getDeclaredClasses();
  ClassT getDeclaredClass(String name);
  List getDeclaredInitializers();
  MemberT getOwningMember();
}
