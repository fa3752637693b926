/*
 * Wraps a parser class-initializer symbol as a ClassInitializerT node, reading and replacing its
 * body block through the shared tSym field and the inherited symToTree and treeToSym conversions.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.ClassInitializerT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ClassInitializerTImpl extends MemberTImpl
implements ClassInitializerT
{
	ClassInitializerTImpl(JavaModelImpl model, SourceElement sym)
	{
		super(model,sym);
	}
	
	public BlockT getBlock()
	{
		SourceClassInitializer sym = (SourceClassInitializer)tSym;
		return (BlockT)symToTree(sym.getBlock());
	}
	
	/**
	 * The given tree is converted back to its SourceBlock before being stored, so it must wrap a
	 * block symbol or the cast throws ClassCastException.
	 */
	public void setBlock(BlockT that)
	{
		SourceClassInitializer sym = (SourceClassInitializer)tSym;
		SourceBlock inSym = (SourceBlock)treeToSym(that);
		sym.setBlock(inSym);
	}
	
	public TreeKind getTreeKind()
	{
		return TreeKind.TREE_CLASS_INITIALIZER;
	}
	
	public void accept(TreeVisitor v)
	{
		v.visitClassInitializer(this);
	}
}
