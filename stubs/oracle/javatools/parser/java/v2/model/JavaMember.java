// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaMember.
package oracle.javatools.parser.java.v2.model;

public interface JavaMember extends JavaElement, JavaHasName
{
  JavaClass getOwningClass();

  default boolean isPublic()
  {
    return java.lang.reflect.Modifier.isPublic(getModifiers());
  }

  default boolean isProtected()
  {
    return java.lang.reflect.Modifier.isProtected(getModifiers());
  }

  default boolean isPrivate()
  {
    return java.lang.reflect.Modifier.isPrivate(getModifiers());
  }

  default boolean isStatic()
  {
    return java.lang.reflect.Modifier.isStatic(getModifiers());
  }

  default boolean isFinal()
  {
    return java.lang.reflect.Modifier.isFinal(getModifiers());
  }

  default boolean isAbstract()
  {
    return java.lang.reflect.Modifier.isAbstract(getModifiers());
  }

  /** Neither public, protected nor private. */
  default boolean isPackagePrivate()
  {
    int m = getModifiers();
    return (m & (java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.PROTECTED |
                 java.lang.reflect.Modifier.PRIVATE)) == 0;
  }
}
