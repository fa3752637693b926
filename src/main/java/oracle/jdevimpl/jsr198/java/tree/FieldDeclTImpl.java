/*
 * Presents a parser field-declaration symbol as a FieldDeclT node, adding only the TREE_FIELD_D
 * kind and dispatch to visitFieldDeclaration to what VariableDeclTImpl provides.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FieldDeclT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class FieldDeclTImpl extends VariableDeclTImpl
implements FieldDeclT
{
	FieldDeclTImpl(JavaModelImpl model, SourceElement sym)
	{
		super(model,sym);
	}
	
	public TreeKind getTreeKind()
	{
		return TreeKind.TREE_FIELD_D;
	}
	
	public void accept(TreeVisitor v)
	{
		v.visitFieldDeclaration(this);
	}
}
