// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.SwitchStatementT.
package javax.ide.model.java.source.tree;

public interface SwitchStatementT extends StatementT
{
}
