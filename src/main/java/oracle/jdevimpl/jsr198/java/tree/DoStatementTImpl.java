/*
 * Presents a parser do-statement symbol as a DoStatementT node, adding only the TREE_STMT_DO kind
 * and dispatch to visitDoStatement to what StatementTImpl provides.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.DoStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class DoStatementTImpl extends StatementTImpl
implements DoStatementT
{
	DoStatementTImpl(JavaModelImpl model, SourceElement sym)
	{
		super(model,sym);
	}
	
	public TreeKind getTreeKind()
	{
		return TreeKind.TREE_STMT_DO;
	}
	
	public void accept(TreeVisitor v)
	{
		v.visitDoStatement(this);
	}
}
