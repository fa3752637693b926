// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ImportT.
package javax.ide.model.java.source.tree;

public interface ImportT extends Tree
{
}
