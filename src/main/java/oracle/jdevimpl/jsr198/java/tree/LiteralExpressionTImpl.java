/*
 * Literal expression node over a SourceLiteralExpression. Besides its tree kind and the visitor
 * dispatch, it can say what sort of literal it holds.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.LiteralExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceLiteralExpression;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class LiteralExpressionTImpl extends ExpressionTImpl
        implements LiteralExpressionT {

    LiteralExpressionTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    /**
     * Classifies the literal from the token value stored on the source expression, turning that
     * token into a LiteralKind with the inherited tk2literal.
     */
    public LiteralKind getLiteralKind() {
        SourceLiteralExpression sym = (SourceLiteralExpression) tSym;
        return tk2literal(sym.getTokenValue());
    }

    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_EXPR_LITERAL;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitLiteralExpression(this);
    }
}
