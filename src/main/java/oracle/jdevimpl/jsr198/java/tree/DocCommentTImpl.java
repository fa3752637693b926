/*
 * Presents a parsed doc comment as a DocCommentT node, reading its owning declaration, processed
 * text and raw text from the SourceDocElement held in tSym.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.Collections;
import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.DocCommentT;
import javax.ide.model.java.source.tree.Tree;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.doc.SourceDocElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class DocCommentTImpl extends TreeImpl
implements DocCommentT
{
	DocCommentTImpl(JavaModelImpl model, SourceElement sym)
	{
		super(model,sym);
	}
	
	public Tree getOwningDeclaration()
	{
		SourceDocElement sym = (SourceDocElement)tSym;
		return symToTree(sym.getOwningMember());
	}

	public String getCommentText()
	{
		SourceDocElement sym = (SourceDocElement)tSym;
		return sym.getDocText();
	}
	
	/**
	 * The raw form comes from getText, while getCommentText above uses getDocText.
	 */
	public String getRawCommentText()
	{
		SourceDocElement sym = (SourceDocElement)tSym;
		return sym.getText();
	}
	
	/**
	 * Always empty, so walks that descend through getChildren never enter the comment's contents.
	 */
	public List getChildren()
	{
		return Collections.EMPTY_LIST;
	}
	
	public TreeKind getTreeKind()
	{
		return TreeKind.TREE_DOC_COMMENT;
	}

	public void accept(TreeVisitor v)
	{
		v.visitDocComment(this);
	}
}
