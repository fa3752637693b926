// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceQuestionExpression.
package oracle.javatools.parser.java.v2.model.expression;

public interface SourceQuestionExpression extends SourceExpression
{
}
