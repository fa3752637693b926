// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaMethod.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaMethod extends JavaMember, JavaHasAnnotations, JavaIsGeneric
{
  boolean isConstructor();

  /** The return type (null for constructors or when it cannot be resolved). */
  JavaType getReturnType();

  /** The parameter types; an unresolved one reports its source text as its qualified name. */
  JavaType[] getParameterTypes();

  /**
   * The parameters, in order; a source parameter's getSourceElement() is its SourceVariable, a
   * compiled one has none and its name is "" where the class file does not keep it.
   */
  Collection<JavaVariable> getParameters();

  /** True for a method that the compiler made (none in source). */
  boolean isSynthetic();

  /** The types of the throws clause. */
  Collection<JavaType> getExceptions();

  JavaType getResolvedType();

  Object getDefaultValue();
}
