// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.SynchStatementT.
package javax.ide.model.java.source.tree;

public interface SynchStatementT extends StatementT
{
}
