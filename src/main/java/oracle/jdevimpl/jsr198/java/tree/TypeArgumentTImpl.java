/*
 * Wraps a parsed generic type argument. It turns the parser's integer bound code into a
 * TypeArgumentT bound kind and sends visitors to visitTypeArgument.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypeArgumentT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class TypeArgumentTImpl extends TreeImpl implements TypeArgumentT {
    TypeArgumentTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    public BoundKind getBoundKind() {
        SourceTypeArgument sym = (SourceTypeArgument)tSym; 
        int bound = sym.getBound();
        // Codes 1, 2 and 3 map to EXTENDS, SUPER and UNBOUNDED, and any other value yields EXACT.
        // For example, bound 2 reports SUPER, while bound 0 or 7 reports EXACT.
        switch (bound) {
            case 1:
                return BoundKind.EXTENDS;
            case 2:
                return BoundKind.SUPER;
            case 3:
                return BoundKind.UNBOUNDED;
            default:
                return BoundKind.EXACT;         
        }            
    }
        
    public TreeKind getTreeKind() {     
        return TreeKind.TREE_TYPE_ARGUMENT;
    }
    
    public void accept(TreeVisitor v) {
        v.visitTypeArgument(this);
    }
}
