// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceArrayAccessExpression.
package oracle.javatools.parser.java.v2.model.expression;

public interface SourceArrayAccessExpression extends SourceExpression
{
}
