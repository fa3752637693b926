// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceVariable.
package oracle.javatools.parser.java.v2.model;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

public interface SourceVariable extends SourceElement, JavaVariable, SourceHasName, SourceHasType
{
  /** The type as written in source. */
  SourceTypeReference getSourceType();
  SourceExpression getInitializer();
  void setInitializer(SourceExpression initializer);
  SourceVariableDeclaration getOwningDeclaration();
}
