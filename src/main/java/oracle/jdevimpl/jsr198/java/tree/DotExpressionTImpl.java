/*
 * Presents a parser expression symbol as a DotExpressionT; operand access comes from
 * ExpressionTImpl, and this class adds only the TREE_EXPR_DOT kind and dispatch to
 * visitDotExpression.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.DotExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class DotExpressionTImpl extends ExpressionTImpl
implements DotExpressionT
{
	DotExpressionTImpl(JavaModelImpl model, SourceElement sym)
	{
		super(model,sym);
	}
	
	public TreeKind getTreeKind()
	{
		return TreeKind.TREE_EXPR_DOT;
	}
	
	public void accept(TreeVisitor v)
	{
		v.visitDotExpression(this);
	}
}
