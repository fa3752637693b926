// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceTypeExpression.
package oracle.javatools.parser.java.v2.model.expression;

public interface SourceTypeExpression extends SourceExpression
{
}
