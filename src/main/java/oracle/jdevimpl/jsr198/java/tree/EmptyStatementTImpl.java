/*
 * Presents a parser empty-statement symbol as an EmptyStatementT node, adding only the
 * TREE_STMT_EMPTY kind and dispatch to visitEmptyStatement to what StatementTImpl provides.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.EmptyStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class EmptyStatementTImpl extends StatementTImpl
implements EmptyStatementT
{
	EmptyStatementTImpl(JavaModelImpl model, SourceElement sym)
	{
		super(model,sym);
	}
	
	public TreeKind getTreeKind()
	{
		return TreeKind.TREE_STMT_EMPTY;
	}
	
	public void accept(TreeVisitor v)
	{
		v.visitEmptyStatement(this);
	}
}
