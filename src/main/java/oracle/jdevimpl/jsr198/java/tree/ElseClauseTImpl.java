/*
 * Presents a parser else-clause symbol as an ElseClauseT statement node, adding a link back to its
 * if statement, the TREE_STMT_ELSE kind and visitor dispatch.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ElseClauseT;
import javax.ide.model.java.source.tree.IfStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ElseClauseTImpl extends StatementTImpl
implements ElseClauseT
{
	ElseClauseTImpl(JavaModelImpl model, SourceElement sym)
	{
		super(model,sym);
	}
	
	/**
	 * The owner from getOwningIf is wrapped by symToTree and cast to IfStatementT, so it must map
	 * to an if-statement tree.
	 */
	public IfStatementT getOwningIf()
	{
		SourceElseClause sym = (SourceElseClause)tSym;
		return (IfStatementT)symToTree(sym.getOwningIf());
	}
	
	public TreeKind getTreeKind()
	{
		return TreeKind.TREE_STMT_ELSE;
	}
	
	public void accept(TreeVisitor v)
	{
		v.visitElseClause(this);
	}
}
