// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceDotExpression:
// a qualified name or field access ("a.b").
package oracle.javatools.parser.java.v2.model.expression;

public interface SourceDotExpression extends SourceExpression
{
  /** The member name after the last dot. */
  String getName();
}
