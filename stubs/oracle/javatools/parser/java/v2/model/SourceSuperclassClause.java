// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceSuperclassClause.
package oracle.javatools.parser.java.v2.model;

public interface SourceSuperclassClause extends SourceElement
{
}
