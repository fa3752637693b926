/*
 * Exposes a parsed try statement as a TryStatementT. The catch clauses and the finally clause are
 * fetched from the SourceTryStatement and wrapped as trees, and visitors are dispatched to
 * visitTryStatement.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FinallyClauseT;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TryStatementT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class TryStatementTImpl extends StatementTImpl implements TryStatementT {
    TryStatementTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    /**
     * Catch clauses are converted in the order the parser returns them. tSym must be a
     * SourceTryStatement, or the cast throws.
     */
    public List /*<CatchClauseT>*/ getCatchClauses() {
        SourceTryStatement sym = (SourceTryStatement)tSym;
        return symsToTrees(sym.getCatchClauses());
    }

    public FinallyClauseT getFinallyClause() {
        SourceTryStatement sym = (SourceTryStatement)tSym;
        // The parser's finally clause is wrapped and cast to FinallyClauseT.
        return (FinallyClauseT)symToTree(sym.getFinallyClause());
    }

    public TreeKind getTreeKind() {
        return TreeKind.TREE_STMT_TRY;
    }
    
    public void accept(TreeVisitor v) {
        v.visitTryStatement(this);
    }
}
