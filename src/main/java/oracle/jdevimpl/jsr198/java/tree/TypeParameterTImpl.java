/*
 * Wraps a parsed generic type parameter. Its bounds come from the SourceTypeParameter as type
 * reference trees, and visitors are sent to visitTypeParameter.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypeParameterT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class TypeParameterTImpl extends TreeImpl implements TypeParameterT {
    TypeParameterTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    public List /*<TypeReferenceT>*/ getBounds() {
        SourceTypeParameter sym = (SourceTypeParameter)tSym;
        // Bounds are wrapped in the order the parser lists them. tSym must be a
        // SourceTypeParameter, or the cast throws.
        return symsToTrees(sym.getSourceBounds());
    }

    public TreeKind getTreeKind() {
        return TreeKind.TREE_TYPE_PARAMETER;
    }

    public void accept(TreeVisitor v) {
        v.visitTypeParameter(this);
    }
}
