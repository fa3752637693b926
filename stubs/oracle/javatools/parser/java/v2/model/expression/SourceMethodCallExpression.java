// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression.
package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.JavaMethod;

public interface SourceMethodCallExpression extends SourceExpression, CompiledInvokeExpression
{
  /** The method's name. */
  String getName();

  /** The expression before the dot, or null. */
  SourceExpression getLhsOperand();

  JavaMethod getResolvedMethod();

  /** The argument list. */
  SourceExpression getSecondOperand();
}
