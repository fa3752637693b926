/*
 * Infix expression node that takes its expression behaviour from ExpressionTImpl. It supplies only
 * its tree kind and sends visitors to visitInfixExpression.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.InfixExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class InfixExpressionTImpl extends ExpressionTImpl
        implements InfixExpressionT {

    InfixExpressionTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_EXPR_INFIX;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitInfixExpression(this);
    }
}
