// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceElseClause.
package oracle.javatools.parser.java.v2.model;


public interface SourceElseClause extends SourceElement, oracle.javatools.parser.java.v2.model.statement.SourceElseClause
{
}
