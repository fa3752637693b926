// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ThrowStatementT.
package javax.ide.model.java.source.tree;

public interface ThrowStatementT extends StatementT
{
}
