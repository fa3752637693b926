/*
 * Presents a parser field-variable symbol as a FieldVariableT node, adding only the
 * TREE_FIELD_VARIABLE kind and dispatch to visitFieldVariable to what VariableTImpl provides.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FieldVariableT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class FieldVariableTImpl extends VariableTImpl
implements FieldVariableT
{
	FieldVariableTImpl(
		JavaModelImpl model,
		SourceElement sym)
	{
		super(model,sym);
	}
	
	public TreeKind getTreeKind()
	{
		return TreeKind.TREE_FIELD_VARIABLE;
	}
	
	public void accept(TreeVisitor v)
	{
		v.visitFieldVariable(this);
	}
}
