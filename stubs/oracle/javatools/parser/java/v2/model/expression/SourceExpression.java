// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceExpression.
package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;

public interface SourceExpression extends SourceElement
{
  /** The first operand (for an assignment, its left-hand side), or null. */
  SourceExpression getFirstOperand();

  /** The type of the expression's value, or null when it cannot be resolved. */
  JavaType getResolvedType();

  /** The variable (or other element) that a name expression stands for, else null. */
  JavaElement getCompiledObject();

  /** The operands (sub-expressions), in order. */
  int getOperandCount();

  SourceExpression getOperandAt(int index);
}
