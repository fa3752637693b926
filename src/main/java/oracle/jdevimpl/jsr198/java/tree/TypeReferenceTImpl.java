/*
 * Presents a parsed type reference as a TypeReferenceT. The primitive and array tests, the array
 * dimension and the type arguments are all read straight from the SourceTypeReference, with the
 * arguments wrapped as trees. Visitors go to visitTypeReference.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypeReferenceT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * Type reference.
 */
class TypeReferenceTImpl extends TreeImpl implements TypeReferenceT {
    TypeReferenceTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    public boolean isPrimitive() {
        SourceTypeReference sym = (SourceTypeReference)tSym;
        return sym.isPrimitive();
    }

    /**
     * Each type argument element from the parser is converted into a tree, keeping the parser's
     * order.
     */
    public List getTypeArguments() {
        SourceTypeReference sym = (SourceTypeReference)tSym;
        return symsToTrees(sym.getTypeArguments());
    }

    public boolean isArray() {
        SourceTypeReference sym = (SourceTypeReference)tSym;
        return sym.isArray();
    }

    /**
     * The dimension is returned as the parser gives it; isArray is a separate parser query and is
     * not derived from this value here.
     */
    public int getArrayDimension() {
        SourceTypeReference sym = (SourceTypeReference)tSym;
        return sym.getArrayDimension();
    }

    public TreeKind getTreeKind() {
        return TreeKind.TREE_TYPE_REFERENCE;
    }
    
    public void accept(TreeVisitor v) {
        v.visitTypeReference(this);
    }
}
