/*
 * Marks a variable tree node as a formal parameter. Variable behaviour comes from VariableTImpl;
 * this class only supplies the parameter tree kind and sends visitors to visitFormalParameter.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FormalParameterT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class FormalParameterTImpl extends VariableTImpl
        implements FormalParameterT {
    FormalParameterTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_FORMAL_PARAMETER;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitFormalParameter(this);
    }
}
