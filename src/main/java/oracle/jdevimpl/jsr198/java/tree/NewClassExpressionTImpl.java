/*
 * Tree wrapper for an instance-creation expression, reporting TREE_EXPR_NEW_CLASS and dispatching
 * to visitNewClassExpression.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.NewClassExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class NewClassExpressionTImpl extends ExpressionTImpl implements NewClassExpressionT
{

  NewClassExpressionTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }
  
  /**
   * Reads the anonymous class body from the parser's SourceNewClassExpression and converts it with
   * symToTree; the cast assumes the wrapped symbol is that expression type.
   */
  public ClassT getAnonymousClass() {
    SourceNewClassExpression sym = (SourceNewClassExpression)tSym;
    return (ClassT)symToTree(sym.getAnonymousClass());
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_EXPR_NEW_CLASS;
  }

  public void accept(TreeVisitor v) {
    v.visitNewClassExpression(this);
  }

}
