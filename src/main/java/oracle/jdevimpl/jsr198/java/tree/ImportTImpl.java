/*
 * Represents an import declaration as a tree node. It adds only the import tree kind and a
 * dispatch to visitImportDeclaration to the behaviour it inherits.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ImportT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ImportTImpl extends TreeImpl implements ImportT {

    ImportTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
    }

    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_IMPORT_D;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitImportDeclaration(this);
    }
}
