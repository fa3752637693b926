// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceElseClause.
package oracle.javatools.parser.java.v2.model.statement;

public interface SourceElseClause extends SourceCompoundStatement
{
  SourceIfStatement getOwningIf();
}
