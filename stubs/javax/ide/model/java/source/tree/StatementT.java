// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.StatementT.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface StatementT extends Tree, BlockElementT
{
  List getStatementLabels();
  NameT getExpressionName();
  ExpressionT getExpression();
  ExpressionT getControlExpression();
  StatementT getPrimaryClause();
  StatementT getEndClause();
}
