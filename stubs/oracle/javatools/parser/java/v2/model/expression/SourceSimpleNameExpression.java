// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression.
package oracle.javatools.parser.java.v2.model.expression;

public interface SourceSimpleNameExpression extends SourceExpression
{
}
