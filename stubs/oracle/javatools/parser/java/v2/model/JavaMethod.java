// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaMethod.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaMethod extends JavaMember
{
  boolean isConstructor();

  /** The return type (null for constructors or when it cannot be resolved). */
  JavaType getReturnType();

  /** The parameter types; an unresolved one reports its source text as its qualified name. */
  JavaType[] getParameterTypes();

  /** True for a method that the compiler made (none in source). */
  boolean isSynthetic();

  /** The types of the throws clause. */
  Collection<JavaType> getExceptions();

  /** The parameters (JavaVariables), in order. */
  Collection<JavaVariable> getParameters();
}
