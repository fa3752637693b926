/*
 * Shared base for expression nodes: the generic operand queries cast tSym to SourceExpression and
 * wrap the returned symbols with symToTree or symsToTrees. Dereference and invocation accessors
 * are also defined here but cast tSym to the narrower SourceDereferenceExpression or
 * SourceInvokeExpression, so they work only when the wrapped symbol is of that type.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.ListExpressionT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.expression.SourceDereferenceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

abstract class ExpressionTImpl extends TreeImpl
implements ExpressionT
{
	ExpressionTImpl(JavaModelImpl model, SourceElement sym)
	{
		super(model,sym);
	}
	
	/**
	 * The parser's integer expression code is mapped to ExpressionKind by the inherited opt2ekind.
	 */
	public ExpressionKind getExpressionKind()
	{
		SourceExpression sym = (SourceExpression)tSym;
		return opt2ekind(sym.getExpressionCode());
	}
	
	public ExpressionT getFirstOperand()
	{
		SourceExpression sym = (SourceExpression)tSym;
		return (ExpressionT)symToTree(sym.getFirstOperand());
	}
	
	public ExpressionT getSecondOperand()
    {
        SourceExpression sym = (SourceExpression)tSym;
        return (ExpressionT)symToTree(sym.getSecondOperand());
    }
    
    public ExpressionT getThirdOperand()
    {
        SourceExpression sym = (SourceExpression)tSym;
        return (ExpressionT)symToTree(sym.getThirdOperand());
    }
	
	public List getOperands()
	{
		SourceExpression sym = (SourceExpression)tSym;
		return symsToTrees(sym.getOperands());
	}
	
	public int getOperandCount()
	{
		SourceExpression sym = (SourceExpression)tSym;
		return sym.getOperandCount();
	}
	
	public ExpressionT getOperandAt(int index)
	{
		SourceExpression sym = (SourceExpression)tSym;
		return (ExpressionT)symToTree(sym.getOperandAt(index));
	}
	
	/**
	 * On a node whose symbol is not a SourceDereferenceExpression this throws ClassCastException
	 * instead of returning null.
	 */
	public ExpressionT getLhsOperand()
    {
        SourceDereferenceExpression sym = (SourceDereferenceExpression)tSym;
        return (ExpressionT)symToTree(sym.getLhsOperand());
    }
    
    /**
     * The new operand tree is unwrapped with treeToSym and must be backed by a SourceExpression.
     */
    public void setLhsOperand(ExpressionT e)
    {
        SourceDereferenceExpression sym = (SourceDereferenceExpression)tSym;
        SourceExpression inExpr = (SourceExpression)treeToSym(e);
        sym.setLhsOperand(inExpr);
    }
    
    /**
     * The invocation accessors below need a SourceInvokeExpression symbol; on any other expression
     * the cast throws ClassCastException.
     */
    public ListExpressionT getArgumentList()
    {
        SourceInvokeExpression sym = (SourceInvokeExpression)tSym;
        return (ListExpressionT) symToTree(sym.getArgumentList());
    }

    public int getArgumentCount()
    {
        SourceInvokeExpression sym = (SourceInvokeExpression)tSym;
        return sym.getArgumentCount();
    }
    
    public ExpressionT getArgumentAt(int i)
    {
        SourceInvokeExpression sym = (SourceInvokeExpression)tSym;
        return (ExpressionT)symToTree(sym.getArgumentAt(i));
    }
}
