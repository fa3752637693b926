// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceExpression.
package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import java.util.List;

public interface SourceExpression extends SourceElement, JavaHasType
{
  /** The first operand (for an assignment, its left-hand side), or null. */
  SourceExpression getFirstOperand();
  Object getResolvedObject();
  int getExpressionCode();
  SourceExpression getSecondOperand();
  SourceExpression getThirdOperand();
  List getOperands();
  int getOperandCount();
  SourceExpression getOperandAt(int index);
  SourceExpression[] EMPTY_ARRAY = new SourceExpression[0];

  /** The type of the expression's value, or null when it cannot be resolved. */
  JavaType getResolvedType();

  /** The variable (or other element) that a name expression stands for, else null. */
  JavaElement getCompiledObject();
}
