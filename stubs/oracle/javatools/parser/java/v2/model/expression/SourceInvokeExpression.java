// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression.
package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.JavaMethod;

public interface SourceInvokeExpression extends SourceExpression, CompiledInvokeExpression
{
  JavaMethod getResolvedMethod();
  SourceListExpression getArgumentList();
  int getArgumentCount();
  SourceExpression getArgumentAt(int index);
}
