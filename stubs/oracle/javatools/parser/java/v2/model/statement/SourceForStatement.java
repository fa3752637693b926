// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceForStatement.
package oracle.javatools.parser.java.v2.model.statement;

public interface SourceForStatement extends SourceStatement
{
}
