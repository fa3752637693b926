/*
 * Tree node for a unary expression. It supplies only the TREE_EXPR_UNARY kind and routes visitors
 * to visitUnaryExpression, and inherits the rest from ExpressionTImpl.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.UnaryExpressionT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * Unary expression.
 */
class UnaryExpressionTImpl extends ExpressionTImpl
  implements UnaryExpressionT {
    UnaryExpressionTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    public TreeKind getTreeKind() {
        return TreeKind.TREE_EXPR_UNARY;
    }
    
    public void accept(TreeVisitor v) {
        v.visitUnaryExpression(this);
    }
}
