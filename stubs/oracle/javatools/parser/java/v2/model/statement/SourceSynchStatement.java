// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceSynchStatement.
package oracle.javatools.parser.java.v2.model.statement;

public interface SourceSynchStatement extends SourceCompoundStatement
{
}
