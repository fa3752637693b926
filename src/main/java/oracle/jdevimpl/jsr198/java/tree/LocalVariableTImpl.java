/*
 * Represents a single local variable as a tree node built on VariableTImpl. It adds the local
 * variable tree kind, a dispatch to visitLocalVariable, and a way to reach the block that owns the
 * variable.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.LocalVariableT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class LocalVariableTImpl extends VariableTImpl
        implements LocalVariableT {
    LocalVariableTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    /**
     * Asks the source local variable for its owning block and wraps that element as a BlockT.
     */
    public BlockT getOwningBlock() {
        SourceLocalVariable sym = (SourceLocalVariable) tSym;
        return (BlockT) symToTree(sym.getOwningBlock());
    }

    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_LOCAL_VARIABLE;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitLocalVariable(this);
    }
}
