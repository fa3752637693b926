/*
 * Presents a parser expression-statement symbol as an ExpressionStatementT node, adding only the
 * TREE_STMT_EXPRESSION kind and dispatch to visitExpressionStatement to what StatementTImpl
 * provides.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ExpressionStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ExpressionStatementTImpl extends StatementTImpl
implements ExpressionStatementT
{
	ExpressionStatementTImpl(JavaModelImpl model, SourceElement sym)
	{
		super(model,sym);
	}
	
	public TreeKind getTreeKind()
	{
		return TreeKind.TREE_STMT_EXPRESSION;
	}
	
	public void accept(TreeVisitor v)
	{
		v.visitExpressionStatement(this);
	}
}
