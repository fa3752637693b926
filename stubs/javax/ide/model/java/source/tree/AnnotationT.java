// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.AnnotationT.
package javax.ide.model.java.source.tree;

public interface AnnotationT extends Tree
{
  ListExpressionT getArgumentList();
  int getArgumentCount();
  ExpressionT getArgumentAt(int ndx);
}
