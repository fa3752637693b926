// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceSimpleStatement.
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

public interface SourceSimpleStatement extends SourceStatement
{
  SourceName getExpressionName();
  SourceExpression getExpression();
}
