// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.DoStatementT.
package javax.ide.model.java.source.tree;

public interface DoStatementT extends StatementT
{
}
