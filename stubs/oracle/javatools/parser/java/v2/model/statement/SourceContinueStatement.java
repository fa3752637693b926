// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceContinueStatement.
package oracle.javatools.parser.java.v2.model.statement;

public interface SourceContinueStatement extends SourceSimpleStatement
{
}
