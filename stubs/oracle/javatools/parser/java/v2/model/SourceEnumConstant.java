// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceEnumConstant.
package oracle.javatools.parser.java.v2.model;

import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;

public interface SourceEnumConstant extends SourceFieldVariable
{
  SourceListExpression getArguments();
  void setArguments(SourceListExpression arguments);
  SourceClass getAnonymousClass();
  void setAnonymousClass(SourceClass body);
}
