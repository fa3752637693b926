// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression.
package oracle.javatools.parser.java.v2.model.expression;

public interface SourceSimpleNameExpression extends SourceExpression
{

  /** What the name stands for (a variable's source element, a class), or null. */
  Object getResolvedObject();
}
