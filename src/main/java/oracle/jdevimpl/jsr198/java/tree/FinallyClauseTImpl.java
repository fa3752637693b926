/*
 * Represents a finally clause as a statement tree node over a SourceFinallyClause. It reports its
 * own tree kind and sends visitors to visitFinallyClause.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FinallyClauseT;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TryStatementT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class FinallyClauseTImpl extends StatementTImpl implements FinallyClauseT {
    FinallyClauseTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }


    /**
     * Finds the enclosing try statement by asking the source clause for its owning try and
     * wrapping that element as a tree node.
     */
    public TryStatementT getOwningTry() {
        SourceFinallyClause sym = (SourceFinallyClause) tSym;
        return (TryStatementT) symToTree(sym.getOwningTry());
    }

    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_STMT_FINALLY;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitFinallyClause(this);
    }
}
