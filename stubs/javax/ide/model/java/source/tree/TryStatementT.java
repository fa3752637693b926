// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.TryStatementT.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface TryStatementT extends StatementT
{
  List getCatchClauses();
  FinallyClauseT getFinallyClause();
}
