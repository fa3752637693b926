/*
 * Represents a formal parameter list as a tree node whose only content is its ordered parameters.
 * Each parameter is taken from the SourceFormalParameterList and wrapped as a tree node.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FormalParameterListT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class FormalParameterListTImpl extends TreeImpl
        implements FormalParameterListT {
    FormalParameterListTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    /**
     * Converts the source element's parameters into tree nodes through symsToTrees, keeping the
     * order the source list gives.
     */
    public List getParameters() {
        SourceFormalParameterList sym = (SourceFormalParameterList) tSym;
        return symsToTrees(sym.getSourceParameters());
    }

    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_FORMAL_PARAMETER_LIST;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitFormalParameterList(this);
    }
}
