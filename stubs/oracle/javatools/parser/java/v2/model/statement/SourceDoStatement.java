// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceDoStatement.
package oracle.javatools.parser.java.v2.model.statement;

public interface SourceDoStatement extends SourceCompoundStatement
{
}
