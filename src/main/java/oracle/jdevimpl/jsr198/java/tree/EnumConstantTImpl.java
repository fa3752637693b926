/*
 * Presents a parser enum constant as an EnumConstantT, a variable node that also exposes the
 * constant's argument list and its optional anonymous class body. Getters wrap the child symbols
 * from the SourceEnumConstant in tSym with symToTree; setters unwrap the given trees with
 * treeToSym and store them on the symbol.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.EnumConstantT;
import javax.ide.model.java.source.tree.ListExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceEnumConstant;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class EnumConstantTImpl extends VariableTImpl
implements EnumConstantT
{
	EnumConstantTImpl(JavaModelImpl model, SourceElement sym)
	{
		super(model,sym);
	}
	
	public ListExpressionT getArguments()
	{
		SourceEnumConstant sym = (SourceEnumConstant)tSym;
		return (ListExpressionT)symToTree(sym.getArguments());
	}
	
	/**
	 * The tree must wrap a SourceListExpression, or the cast after treeToSym throws
	 * ClassCastException.
	 */
	public void setArguments(ListExpressionT that)
	{
		SourceEnumConstant sym = (SourceEnumConstant)tSym;
		SourceListExpression inSym = (SourceListExpression)treeToSym(that);
		sym.setArguments(inSym);
	}
	
	public ClassT getAnonymousClass()
	{
		SourceEnumConstant sym = (SourceEnumConstant)tSym;
		return (ClassT) symToTree(sym.getAnonymousClass());
	}
	
	/**
	 * The same unwrapping rule applies: only a tree backed by a SourceClass is accepted.
	 */
	public void setAnonymousClass(ClassT that)
	{
		SourceEnumConstant sym = (SourceEnumConstant)tSym;
		SourceClass inSym = (SourceClass)treeToSym(that);
		sym.setAnonymousClass(inSym);
	}
	
	public TreeKind getTreeKind()
	{
		return TreeKind.TREE_ENUM_CONSTANT_D;
	}
	
	public void accept(TreeVisitor v)
	{
		v.visitEnumConstantDeclaration(this);
	}
}
