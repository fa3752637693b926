// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceBreakStatement.
package oracle.javatools.parser.java.v2.model.statement;

public interface SourceBreakStatement extends SourceSimpleStatement
{
}
