/*
 * List expression node, the kind that ListExpressionT stands for when the for-loop node returns
 * its initialization and update lists. It adds only its tree kind and a dispatch to
 * visitListExpression.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ListExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ListExpressionTImpl extends ExpressionTImpl
        implements ListExpressionT {


    ListExpressionTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_EXPR_LIST;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitListExpression(this);
    }
}
