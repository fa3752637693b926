// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaType: a class, interface,
// enum, primitive or array type.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaType extends JavaMember
{
  /** Dotted name ("a.b.Outer.Inner"); primitives by keyword; arrays with "[]". */
  String getQualifiedName();

  /** Slashed name with '$' for nesting ("a/b/Outer$Inner"). */
  String getVMName();

  /** "" for the default package. */
  String getPackageName();

  boolean isInterface();

  boolean isEnum();

  boolean isPrimitive();

  boolean isArray();

  int getArrayDimensions();

  JavaClass getTypeErasure();

  /** java.lang.Object for a class without extends; null for interfaces and primitives. */
  JavaType getSuperclass();

  /** Declared fields, one per variable, in source order. */
  Collection<JavaField> getDeclaredFields();

  JavaField getDeclaredField(String name);

  /** Declared methods (constructors: getDeclaredConstructors()). */
  Collection<JavaMethod> getDeclaredMethods();

  /** The declared method with exactly these parameter types, or null. */
  JavaMethod getDeclaredMethod(String name, JavaType[] parameterTypes);

  Collection<JavaClass> getDeclaredClasses();

  /** Declared constructors, in source order. */
  Collection<JavaMethod> getDeclaredConstructors();

  /** The direct superinterfaces (for an interface, the interfaces it extends). */
  Collection<JavaType> getInterfaces();

  /**
   * Every supertype, without this type: the superclasses up to java.lang.Object, then the
   * interfaces, each once.
   */
  Collection<JavaType> getHierarchy();

  /** A name that tells this type from every other one. */
  String getUniqueIdentifier();

  /** True when a value of type can be assigned to this type (same type or a subtype). */
  boolean isAssignableFrom(JavaType type);

  /** True for a generic class (one that declares type parameters). */
  boolean hasTypeParameters();

  /** True for a use of a generic class with type arguments ("List<String>"). */
  boolean hasActualTypeArguments();

  /** The type arguments of such a use, in order; empty otherwise. */
  Collection<JavaType> getActualTypeArguments();

  /** The component type of an array type, else null. */
  JavaType getComponentType();
}
