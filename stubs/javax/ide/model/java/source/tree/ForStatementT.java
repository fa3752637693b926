// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ForStatementT.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface ForStatementT extends StatementT
{
  enum ForKind
  {
    VARIABLE_D, ENHANCED, EXPRESSION
  }
  ForKind getForKind();
  LocalVariableDeclT getForVariableDeclaration();
  void setForVariableDeclaration(LocalVariableDeclT that);
  List getForVariables();
  ListExpressionT getForInitializationList();
  List getForInitializations();
  ExpressionT getForConditional();
  void setForConditional(ExpressionT that);
  ListExpressionT getForUpdateList();
  List getForUpdates();
  ExpressionT getForCollection();
  void setForCollection(ExpressionT that);
}
