/*
 * Represents an implemented-interfaces clause as a tree node. Its content is the interface list,
 * taken from the SourceInterfacesClause and wrapped into tree nodes.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.InterfacesT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class InterfacesTImpl extends TreeImpl implements InterfacesT {
    InterfacesTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    /**
     * Converts the clause's source interfaces into tree nodes through symsToTrees, in the order
     * the source element lists them.
     */
    public List getInterfaces() {
        SourceInterfacesClause sym = (SourceInterfacesClause) tSym;
        return symsToTrees(sym.getSourceInterfaces());
    }

    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_INTERFACES_D;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitInterfacesClause(this);
    }
}
