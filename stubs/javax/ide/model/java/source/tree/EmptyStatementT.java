// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.EmptyStatementT.
package javax.ide.model.java.source.tree;

public interface EmptyStatementT extends StatementT
{
}
