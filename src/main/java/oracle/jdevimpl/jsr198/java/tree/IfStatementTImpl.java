/*
 * Represents an if statement as a statement tree node over a SourceIfStatement. Beyond its tree
 * kind and the dispatch to visitIfStatement, it adds access to the else clause.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ElseClauseT;
import javax.ide.model.java.source.tree.IfStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceIfStatement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class IfStatementTImpl extends StatementTImpl implements IfStatementT {

    IfStatementTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    /**
     * Asks the source if statement for its else clause and wraps that element as an ElseClauseT
     * tree node.
     */
    public ElseClauseT getElseClause() {
        SourceIfStatement sym = (SourceIfStatement) tSym;
        return (ElseClauseT) symToTree(sym.getElseClause());
    }

    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_STMT_IF;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitIfStatement(this);
    }
}
