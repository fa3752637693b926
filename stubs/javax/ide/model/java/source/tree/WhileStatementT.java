// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.WhileStatementT.
package javax.ide.model.java.source.tree;

public interface WhileStatementT extends StatementT
{
}
