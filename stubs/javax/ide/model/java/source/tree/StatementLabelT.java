// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.StatementLabelT.
package javax.ide.model.java.source.tree;

public interface StatementLabelT extends Tree
{
}
