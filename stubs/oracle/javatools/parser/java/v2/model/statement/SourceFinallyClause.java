// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause.
package oracle.javatools.parser.java.v2.model.statement;

public interface SourceFinallyClause extends SourceCompoundStatement
{
  SourceTryStatement getOwningTry();
}
