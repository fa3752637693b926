/*
 * Adapts a parsed for loop to the tree API for classic and enhanced forms. The kind reported by
 * getForKind shows which parts apply: the variable declaration and its variables, the
 * initialization and update lists, the condition, or the collection of an enhanced loop. Getters
 * wrap source elements as tree nodes. Each setter unwraps the new tree and has the existing source
 * element replace itself in place, so a setter only works when that part already exists.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.ForStatementT;
import javax.ide.model.java.source.tree.ListExpressionT;
import javax.ide.model.java.source.tree.LocalVariableDeclT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ForStatementTImpl extends StatementTImpl implements ForStatementT {


    ForStatementTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    /**
     * Any code other than the two listed is reported as EXPRESSION rather than rejected; for
     * example a code of 0 gives EXPRESSION.
     */
    public ForKind getForKind() {
        SourceForStatement sym = (SourceForStatement) tSym;
        // 1: variable declaration, 2: enhanced for, otherwise expression list
        switch (sym.getForType()) {
            case 1:
                return ForStatementT.ForKind.VARIABLE_D;
            case 2:
                return ForStatementT.ForKind.ENHANCED;
            default:
                return ForStatementT.ForKind.EXPRESSION;
        }
    }

    public LocalVariableDeclT getForVariableDeclaration() {
        SourceForStatement sym = (SourceForStatement) tSym;
        return (LocalVariableDeclT)
                symToTree(sym.getForVariableDeclaration());
    }

    /**
     * Replacement goes through the current declaration, so when the loop has none the call throws
     * UnsupportedOperationException instead of inserting one.
     */
    public void setForVariableDeclaration(LocalVariableDeclT that) {
        SourceForStatement sym = (SourceForStatement) tSym;
        // The new tree is unwrapped before the null check, so a tree of the wrong type fails with
        // ClassCastException even when there is nothing to replace.
        SourceLocalVariableDeclaration inSym =
                (SourceLocalVariableDeclaration) treeToSym(that);
        SourceLocalVariableDeclaration d =
                sym.getForVariableDeclaration();
        if (d == null)
            throw new UnsupportedOperationException("No declaration to replace");
        d.replaceSelf(inSym);
    }

    /**
     * The declared loop variables are wrapped as tree nodes, one for each source variable.
     */
    public List getForVariables() {
        SourceForStatement sym = (SourceForStatement) tSym;
        return symsToTrees(sym.getForVariables());
    }

    public ListExpressionT getForInitializationList() {
        SourceForStatement sym = (SourceForStatement) tSym;
        return (ListExpressionT) symToTree(sym.getForInitializationList());
    }

    /**
     * The individual initialization expressions, as opposed to the single list node that
     * getForInitializationList returns.
     */
    public List getForInitializations() {
        SourceForStatement sym = (SourceForStatement) tSym;
        return symsToTrees(sym.getForInitializations());
    }

    public ExpressionT getForConditional() {
        SourceForStatement sym = (SourceForStatement) tSym;
        return (ExpressionT) symToTree(sym.getForConditional());
    }

    /**
     * Works like the declaration setter: when getForConditional returns null, the condition cannot
     * be added here and the call throws.
     */
    public void setForConditional(ExpressionT that) {
        SourceForStatement sym = (SourceForStatement) tSym;
        SourceExpression inSym = (SourceExpression) treeToSym(that);
        SourceExpression cond = sym.getForConditional();
        if (cond == null)
            throw new UnsupportedOperationException("No condition to replace");
        cond.replaceSelf(inSym);
    }

    public ListExpressionT getForUpdateList() {
        SourceForStatement sym = (SourceForStatement) tSym;
        return (ListExpressionT) symToTree(sym.getForUpdateList());
    }

    /**
     * The individual update expressions, as opposed to the list node returned by getForUpdateList.
     */
    public List getForUpdates() {
        SourceForStatement sym = (SourceForStatement) tSym;
        return symsToTrees(sym.getForUpdates());
    }

    public ExpressionT getForCollection() {
        SourceForStatement sym = (SourceForStatement) tSym;
        return (ExpressionT) symToTree(sym.getForCollection());
    }

    /**
     * Only an existing collection expression can be swapped; a null collection is taken to mean
     * the loop is not enhanced, and the call throws.
     */
    public void setForCollection(ExpressionT that) {
        SourceForStatement sym = (SourceForStatement) tSym;
        SourceExpression inSym = (SourceExpression) treeToSym(that);
        SourceExpression coll = sym.getForCollection();
        if (coll == null)
            throw new UnsupportedOperationException("Not an enhanced for loop");
        coll.replaceSelf(inSym);
    }

    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_STMT_FOR;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitForStatement(this);
    }
}
