// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaClass.
package oracle.javatools.parser.java.v2.model;

public interface JavaClass extends JavaType, JavaHasAnnotations, JavaIsGeneric
{
  boolean isMemberClass();
  JavaMethod getClinitMethod();
  /** The type of the class: the class itself. */
  default JavaType getResolvedType()
  {
    return this;
  }
}
