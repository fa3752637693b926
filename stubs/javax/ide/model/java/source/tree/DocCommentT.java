// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.DocCommentT.
package javax.ide.model.java.source.tree;

public interface DocCommentT extends Tree
{
  Tree getOwningDeclaration();
  String getCommentText();
  String getRawCommentText();
}
