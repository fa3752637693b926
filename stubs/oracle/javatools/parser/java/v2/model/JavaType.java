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

  /** Declared methods (constructors are in getDeclaredConstructors). */
  Collection<JavaMethod> getDeclaredMethods();

  /** The declared method with exactly these parameter types, or null. */
  JavaMethod getDeclaredMethod(String name, JavaType[] parameterTypes);

  /** The constructor with exactly those parameter types, or null. */
  JavaMethod getDeclaredConstructor(JavaType[] parameterTypes);

  Collection<JavaClass> getDeclaredClasses();

  /** True when a value of type subject can be assigned to this type (same type or a subtype). */
  boolean isAssignableFrom(JavaType subject);

  String getDescriptor();

  String getTypeSignature();

  Collection<JavaType> getHierarchy();

  Collection<JavaMethod> getDeclaredConstructors();

  JavaType getComponentType();

  /**
   * The member methods, inherited ones included (superclasses, then interfaces), no constructors,
   * most-derived first.
   */
  Collection<JavaMethod> getMethods();
  /** The direct superinterfaces (for an interface, the ones it extends). */
  Collection<JavaType> getInterfaces();
  /** True for a generic class or interface. */
  boolean hasTypeParameters();

  /** True for a parameterized use of a generic type (a class looked up by name is raw). */
  default boolean hasActualTypeArguments()
  {
    return false;
  }

  /** The name with simple names for the classes in it ("List", "Map.Entry[]"). */
  default String getSimplifiedName()
  {
    return getQualifiedName().replaceAll("(?:[A-Za-z_$][\\w$]*\\.)+([A-Za-z_$][\\w$]*)", "$1");
  }

  /** A name that tells this type from every other one. */
  String getUniqueIdentifier();

  /** The type arguments of such a use, in order; empty otherwise. */
  Collection<JavaType> getActualTypeArguments();
}
