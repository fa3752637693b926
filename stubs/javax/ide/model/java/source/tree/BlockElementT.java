// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.BlockElementT: a tree that can stand in a block.
package javax.ide.model.java.source.tree;

public interface BlockElementT extends Tree
{
}
