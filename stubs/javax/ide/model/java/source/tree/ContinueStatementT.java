// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ContinueStatementT.
package javax.ide.model.java.source.tree;

public interface ContinueStatementT extends StatementT
{
}
