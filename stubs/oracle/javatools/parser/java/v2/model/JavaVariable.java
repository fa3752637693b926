// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaVariable.
package oracle.javatools.parser.java.v2.model;

public interface JavaVariable extends JavaElement, JavaHasName, JavaHasType
{
  Object getConstantValue();
  /** The type as written, for a variable whose type cannot be resolved; null when unknown. */
  default JavaType getUnresolvedType()
  {
    return null;
  }
}
