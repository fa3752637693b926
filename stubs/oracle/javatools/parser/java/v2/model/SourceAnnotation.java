// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceAnnotation.
package oracle.javatools.parser.java.v2.model;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;

public interface SourceAnnotation extends SourceElement, JavaAnnotation
{
  SourceListExpression getArgumentList();
  int getArgumentCount();
  SourceExpression getArgumentAt(int index);
}
