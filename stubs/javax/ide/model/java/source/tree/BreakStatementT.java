// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.BreakStatementT.
package javax.ide.model.java.source.tree;

public interface BreakStatementT extends StatementT
{
}
