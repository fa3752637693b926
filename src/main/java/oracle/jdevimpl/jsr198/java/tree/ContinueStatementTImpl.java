/*
 * Presents a parser continue-statement symbol as a ContinueStatementT node, adding only the
 * TREE_STMT_CONTINUE kind and dispatch to visitContinueStatement to what StatementTImpl provides.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ContinueStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ContinueStatementTImpl extends StatementTImpl
implements ContinueStatementT
{
	ContinueStatementTImpl(JavaModelImpl model, SourceElement sym)
	{
		super(model,sym);
	}
	
	public TreeKind getTreeKind()
	{
		return TreeKind.TREE_STMT_CONTINUE;
	}
	
	public void accept(TreeVisitor v)
	{
		v.visitContinueStatement(this);
	}
}
