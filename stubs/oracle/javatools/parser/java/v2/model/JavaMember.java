// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaMember.
package oracle.javatools.parser.java.v2.model;

public interface JavaMember extends JavaElement, JavaHasName
{
  JavaClass getOwningClass();

  boolean isPublic();

  boolean isProtected();

  boolean isPrivate();


  boolean isStatic();

  boolean isFinal();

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
