// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceForStatement.
package oracle.javatools.parser.java.v2.model.statement;

import java.util.List;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;

public interface SourceForStatement extends SourceStatement, SourceCompoundStatement
{
  int getForType();
  SourceLocalVariableDeclaration getForVariableDeclaration();
  List<SourceLocalVariable> getForVariables();
  SourceListExpression getForInitializationList();
  List getForInitializations();
  SourceExpression getForConditional();
  SourceListExpression getForUpdateList();
  List getForUpdates();
  SourceExpression getForCollection();
}
