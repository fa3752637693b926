// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.CompiledInvokeExpression:
// a method call or instance creation.
package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.JavaMethod;

public interface CompiledInvokeExpression
{
  /** The method or constructor called, or null when it cannot be resolved. */
  JavaMethod getResolvedMethod();
}
