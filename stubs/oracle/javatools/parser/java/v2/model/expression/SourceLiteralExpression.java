// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression.
package oracle.javatools.parser.java.v2.model.expression;

public interface SourceLiteralExpression extends SourceExpression
{
  int getTokenValue();
}
