// Stand-in for the host's oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression.
package oracle.javatools.parser.java.v2.model.expression;

import oracle.javatools.parser.java.v2.model.SourceClass;

public interface SourceNewClassExpression extends SourceInvokeExpression
{
  SourceClass getAnonymousClass();
}
