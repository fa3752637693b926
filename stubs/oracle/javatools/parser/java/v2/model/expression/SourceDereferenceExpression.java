// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceDereferenceExpression.
package oracle.javatools.parser.java.v2.model.expression;

public interface SourceDereferenceExpression extends SourceExpression
{
  SourceExpression getLhsOperand();
  void setLhsOperand(SourceExpression lhs);
}
