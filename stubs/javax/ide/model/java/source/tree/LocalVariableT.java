// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.LocalVariableT.
package javax.ide.model.java.source.tree;

public interface LocalVariableT extends VariableT
{
  BlockT getOwningBlock();
}
