/*
 * Common base for member declarations that introduce variables. getVariables returns each variable
 * of the SourceVariableDeclaration as a tree, in parser order.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

abstract class VariableDeclTImpl extends MemberTImpl {
    VariableDeclTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    public List /*<VariableT>*/ getVariables() {
        SourceVariableDeclaration sym = (SourceVariableDeclaration)tSym;
        return symsToTrees(sym.getVariables());
    }
}
