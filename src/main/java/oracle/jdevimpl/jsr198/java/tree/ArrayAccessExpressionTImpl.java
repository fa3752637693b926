/*
 * Adapts a parser array-access element, such as asdf[123], to the ArrayAccessExpressionT
 * interface, adding only a fixed tree kind and visitor dispatch to what ExpressionTImpl provides.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ArrayAccessExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * Represents an array access expression, such as the following:
 * <p><ul><code>
 * asdf[123]
 * qwer[456]
 * </code></ul></p>
 */
class ArrayAccessExpressionTImpl extends ExpressionTImpl
  implements ArrayAccessExpressionT
{
  ArrayAccessExpressionTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_EXPR_ARRAY_ACCESS;
  }
  
  /**
   * Double dispatch: the visitor's own visitArrayAccessExpression runs with this node as its
   * argument.
   */
  public void accept(TreeVisitor v)
  {
    v.visitArrayAccessExpression(this);
  }
}
