// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.AnnotationExpressionT.
package javax.ide.model.java.source.tree;

public interface AnnotationExpressionT extends ExpressionT
{
  AnnotationT getAnnotation();
}
