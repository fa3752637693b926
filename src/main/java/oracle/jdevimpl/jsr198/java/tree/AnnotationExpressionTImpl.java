/*
 * Wraps a parser annotation-expression element as an AnnotationExpressionT tree node. Its
 * annotation is converted to an AnnotationT tree through symToTree. Visitors are sent to
 * visitAnnotationExpression, and kind checks see TREE_EXPR_ANNOTATION.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.AnnotationExpressionT;
import javax.ide.model.java.source.tree.AnnotationT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceAnnotationExpression;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * Implementation of AnnotationExpressionT.
 */
class AnnotationExpressionTImpl extends ExpressionTImpl
  implements AnnotationExpressionT
{
  AnnotationExpressionTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  /**
   * Returns the annotation associated with this annotation expression.
   */
  public AnnotationT getAnnotation()
  {
    // The cast assumes the element given to the constructor is a SourceAnnotationExpression. Any
    // other element makes this throw ClassCastException.
    SourceAnnotationExpression sym = (SourceAnnotationExpression)tSym;
    return (AnnotationT)symToTree(sym.getSourceAnnotation());
  }

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_EXPR_ANNOTATION;
  }
  
  public void accept(TreeVisitor v)
  {
    v.visitAnnotationExpression(this);
  }
}
