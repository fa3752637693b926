/*
 * Adapts a parser assignment element, simple or compound such as qqqq += 2, to
 * AssignmentExpressionT, adding only its tree kind and visitor dispatch to what ExpressionTImpl
 * provides.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.AssignmentExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * Represents an assignment expression, such as the following:
 * <p><ul><code>
 * qqqq += 2;
 * asdf = 123;
 * </code></ul></p>
 */
class AssignmentExpressionTImpl extends ExpressionTImpl
  implements AssignmentExpressionT
{
  AssignmentExpressionTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_EXPR_ASSIGNMENT;
  }
  
  /**
   * Sends this node to the visitor's visitAssignmentExpression callback.
   */
  public void accept(TreeVisitor v)
  {
    v.visitAssignmentExpression(this);
  }
}
