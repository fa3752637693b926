/*
 * Tree node for a while statement. It supplies only the TREE_STMT_WHILE kind and routes visitors
 * to visitWhileStatement, and inherits the rest from StatementTImpl.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.WhileStatementT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class WhileStatementTImpl extends StatementTImpl implements WhileStatementT {
    WhileStatementTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    public TreeKind getTreeKind() {
        return TreeKind.TREE_STMT_WHILE;
    }
    
    public void accept(TreeVisitor v) {
        v.visitWhileStatement(this);
    }
}
