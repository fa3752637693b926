// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceWhileStatement.
package oracle.javatools.parser.java.v2.model.statement;

public interface SourceWhileStatement extends SourceCompoundStatement
{
}
