// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceEmptyStatement.
package oracle.javatools.parser.java.v2.model.statement;

public interface SourceEmptyStatement extends SourceSimpleStatement
{
}
