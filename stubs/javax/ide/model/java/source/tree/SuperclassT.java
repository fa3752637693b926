// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.SuperclassT.
package javax.ide.model.java.source.tree;

public interface SuperclassT extends Tree
{
}
