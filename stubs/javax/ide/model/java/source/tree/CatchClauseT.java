// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.CatchClauseT.
package javax.ide.model.java.source.tree;

public interface CatchClauseT extends StatementT
{
  FormalParameterT getCatchVariable();
  TryStatementT getOwningTry();
}
