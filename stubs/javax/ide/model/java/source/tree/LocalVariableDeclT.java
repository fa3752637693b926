// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.LocalVariableDeclT.
package javax.ide.model.java.source.tree;

public interface LocalVariableDeclT extends VariableDeclT, BlockElementT
{
}
