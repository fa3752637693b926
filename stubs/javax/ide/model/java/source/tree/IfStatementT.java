// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.IfStatementT.
package javax.ide.model.java.source.tree;

public interface IfStatementT extends StatementT
{
  ElseClauseT getElseClause();
}
