// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceCompoundStatement.
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

public interface SourceCompoundStatement extends SourceStatement
{
  SourceExpression getControlExpression();
  SourceStatement getPrimaryClause();
  SourceStatement getEndClause();
}
