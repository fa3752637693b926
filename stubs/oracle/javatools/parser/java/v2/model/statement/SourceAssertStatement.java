// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceAssertStatement.
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

public interface SourceAssertStatement extends SourceSimpleStatement
{
  SourceExpression getOutputExpression();
}
