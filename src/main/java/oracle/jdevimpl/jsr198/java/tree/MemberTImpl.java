/*
 * Shared base for member tree nodes. It reaches the declaring class and the doc comment through
 * the SourceMember in tSym, and it turns block access away by default. Subclasses inherit these
 * accessors and can override the block methods.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.DocCommentT;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

abstract class MemberTImpl extends TreeImpl {
    MemberTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    public ClassT getDeclaringClass() {
        SourceMember sym = (SourceMember) tSym;
        return (ClassT) symToTree(sym.getEnclosingClass());
    }

    public DocCommentT getDocComment() {
        SourceMember sym = (SourceMember) tSym;
        return (DocCommentT) symToTree(sym.getDocComment());
    }

    public void setDocComment(DocCommentT that) {
        SourceMember sym = (SourceMember) tSym;
        SourceDocComment inSym = (SourceDocComment) treeToSym(that);
        // The new doc comment is unwrapped with treeToSym first, so a tree that is not a doc
        // comment fails the cast before the member is changed.
        sym.setDocComment(inSym);
    }

    /**
     * By default getBlock and setBlock only call CommonUtilities.unsupported with the concrete
     * class name in the message.
     */
    public BlockT getBlock() {
        CommonUtilities.unsupported("This member cannot have BlockTs:" + this.getClass().getName());
        return null;
    }

    public void setBlock(BlockT that) {
        CommonUtilities.unsupported("This member cannot have BlockTs:" + this.getClass().getName());
    }
}
