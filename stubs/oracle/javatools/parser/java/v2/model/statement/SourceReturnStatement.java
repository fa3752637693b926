// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement.
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

public interface SourceReturnStatement extends SourceStatement, SourceSimpleStatement
{
  /** The returned expression, or null for "return;". */
  SourceExpression getExpression();
}
