/*
 * Base for single-variable trees. The initializer and the owning declaration are read from the
 * SourceVariable and wrapped, and setInitializer converts a tree back to a SourceExpression before
 * handing it to the parser.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.VariableDeclT;
import javax.ide.model.java.source.tree.VariableT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

abstract class VariableTImpl extends MemberTImpl implements VariableT {
    VariableTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    public ExpressionT getInitializer() {
        SourceVariable sym = (SourceVariable)tSym;
        return (ExpressionT)symToTree(sym.getInitializer());
    }

    public void setInitializer(ExpressionT that) {
        SourceVariable sym = (SourceVariable)tSym;
        // The argument must map to a SourceExpression, or ClassCastException is thrown before the
        // parser is touched.
        SourceExpression inSym = (SourceExpression)treeToSym(that);
        sym.setInitializer(inSym);
    }

    public VariableDeclT getOwningDeclaration() {
        SourceVariable sym = (SourceVariable)tSym;
        // The owning parser declaration is wrapped and cast to VariableDeclT.
        return (VariableDeclT)symToTree(sym.getOwningDeclaration());
    }
}
