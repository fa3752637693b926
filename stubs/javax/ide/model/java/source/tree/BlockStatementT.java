// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.BlockStatementT.
package javax.ide.model.java.source.tree;

public interface BlockStatementT extends StatementT
{
  BlockT getBlock();
  void setBlock(BlockT that);
}
