// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ReturnStatementT.
package javax.ide.model.java.source.tree;

public interface ReturnStatementT extends StatementT
{
}
