// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceIfStatement.
package oracle.javatools.parser.java.v2.model.statement;

public interface SourceIfStatement extends SourceCompoundStatement
{
  SourceElseClause getElseClause();
}
