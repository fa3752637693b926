// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceExpression.
package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.SourceElement;

public interface SourceExpression extends SourceElement
{
  /** The first operand (for an assignment, its left-hand side), or null. */
  SourceExpression getFirstOperand();
}
