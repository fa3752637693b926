// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement.
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

public interface SourceExpressionStatement extends SourceStatement, SourceSimpleStatement
{
  SourceExpression getExpression();
}
