// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ExpressionStatementT.
package javax.ide.model.java.source.tree;

public interface ExpressionStatementT extends StatementT
{
}
