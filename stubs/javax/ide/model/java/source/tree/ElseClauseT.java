// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ElseClauseT.
package javax.ide.model.java.source.tree;

public interface ElseClauseT extends StatementT
{
  IfStatementT getOwningIf();
}
