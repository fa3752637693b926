// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceNewArrayExpression.
package oracle.javatools.parser.java.v2.model.expression;

public interface SourceNewArrayExpression extends SourceExpression
{
}
