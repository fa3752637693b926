// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.MemberT.
package javax.ide.model.java.source.tree;

public interface MemberT extends Tree
{
  ClassT getDeclaringClass();
  DocCommentT getDocComment();
  void setDocComment(DocCommentT that);
  BlockT getBlock();
  void setBlock(BlockT that);
}
