// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaHasType.
package oracle.javatools.parser.java.v2.model;

public interface JavaHasType
{
  /** The resolved type, or null when it cannot be resolved. */
  JavaType getResolvedType();
}
