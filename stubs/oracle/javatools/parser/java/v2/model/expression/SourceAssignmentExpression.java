// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression.
package oracle.javatools.parser.java.v2.model.expression;

public interface SourceAssignmentExpression extends SourceExpression
{
}
