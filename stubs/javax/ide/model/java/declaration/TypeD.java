// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.TypeD.
package javax.ide.model.java.declaration;

import java.util.Collection;

public interface TypeD extends Declaration
{
  ClassD getTypeErasure();
  boolean isPrimitive();
  boolean isArray();
  String getQualifiedName();
  String getDescriptor();
  String getTypeSignature();
  boolean isAssignableFrom(TypeD subject);
  PackageD getPackage();
  String getPackageName();
  TypeD getSuperclass();
  Collection getInterfaces();
  Collection getHierarchy();
  Collection getDeclaredFields();
  FieldD getDeclaredField(String name);
  Collection getDeclaredConstructors();
  ConstructorD getDeclaredConstructor(TypeD[] parameters);
  Collection getDeclaredMethods();
  Collection getDeclaredMethods(String name);
  MethodD getDeclaredMethod(String name, TypeD[] parameters);
  Collection getDeclaredClasses();
  ClassD getDeclaredClass(String name);
  Collection getFields();
  FieldD getField(String name);
  Collection getMethods();
  Collection getMethods(String name);
  MethodD getMethod(String name, TypeD[] targetTypes);
  Collection getClasses();
  ClassD getClass(String name);
}
