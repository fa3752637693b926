// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.FinallyClauseT.
package javax.ide.model.java.source.tree;

public interface FinallyClauseT extends StatementT
{
  TryStatementT getOwningTry();
}
