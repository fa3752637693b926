// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceAnnotationExpression.
package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.SourceAnnotation;

public interface SourceAnnotationExpression extends SourceExpression
{
  SourceAnnotation getSourceAnnotation();
}
