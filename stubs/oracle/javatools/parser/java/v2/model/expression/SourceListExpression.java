// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceListExpression.
package oracle.javatools.parser.java.v2.model.expression;

public interface SourceListExpression extends SourceExpression
{
}
