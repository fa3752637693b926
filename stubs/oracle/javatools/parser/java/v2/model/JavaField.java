// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaField.
package oracle.javatools.parser.java.v2.model;

public interface JavaField extends JavaMember, JavaVariable, JavaHasAnnotations
{
  boolean isEnumConstant();
}
