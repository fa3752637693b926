// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaMember.
package oracle.javatools.parser.java.v2.model;

public interface JavaMember extends JavaElement, JavaHasName
{
  JavaClass getOwningClass();

  boolean isPublic();

  boolean isProtected();

  boolean isPrivate();

  /** Neither public, protected nor private. */
  boolean isPackagePrivate();

  boolean isStatic();

  boolean isFinal();
}
