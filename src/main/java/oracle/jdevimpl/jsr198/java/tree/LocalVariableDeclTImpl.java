/*
 * Local variable declaration node, the type that the for-loop node's declaration getter and setter
 * use. It inherits declaration behaviour from VariableDeclTImpl and adds only its tree kind and a
 * dispatch to visitLocalVariableDeclaration.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.LocalVariableDeclT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class LocalVariableDeclTImpl extends VariableDeclTImpl
        implements LocalVariableDeclT {

    LocalVariableDeclTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_LOCAL_VARIABLE_D;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitLocalVariableDeclaration(this);
    }
}
