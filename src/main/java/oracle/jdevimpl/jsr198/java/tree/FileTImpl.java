/*
 * Wraps a parsed source file as the root tree node of a compilation unit. Package, import and
 * class queries and edits go to the SourceFile kept in the inherited tSym field. Source elements
 * that come back are turned into tree nodes by symToTree or symsToTrees, and tree nodes passed in
 * are unwrapped by treeToSym, so callers only ever deal with tree objects. The node also keeps one
 * tree factory bound to itself, reports its location as a URI, and starts or looks up transactions
 * through the shared model.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.ide.model.java.JavaModel;
import javax.ide.model.java.source.TreeFactory;
import javax.ide.model.java.source.TreeTransaction;
import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.PackageT;
import javax.ide.model.java.source.tree.Tree;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourcePackage;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * File implementation.
 */
public class FileTImpl extends TreeImpl implements FileT {
    /**
     * Built once in the constructor from the source file's own factory and this node, so every
     * call to getFactory returns the same instance.
     */
    private final TreeFactoryImpl factory;

    FileTImpl(JavaModelImpl model, SourceElement sym) {
        super(model, sym);
        // The cast assumes the element is a SourceFile; any other element fails here with
        // ClassCastException before the factory is created.
        SourceFile sourceFile = (SourceFile) sym;
        factory = new TreeFactoryImpl(sourceFile.getFactory(), this);
    }

    public PackageT getPackage() {
        SourceFile sym = (SourceFile) tSym;
        return (PackageT) symToTree(sym.getSourcePackage());
    }

    public String getPackageName() {
        SourceFile sym = (SourceFile) tSym;
        return sym.getPackageName();
    }

    public void setPackage(PackageT that) {
        SourceFile sym = (SourceFile) tSym;
        // A tree that does not wrap a SourcePackage fails this cast before the source file is
        // changed.
        SourcePackage inSym = (SourcePackage) treeToSym(that);
        sym.setSourcePackage(inSym);
    }

    public void setPackageName(String packageName) {
        SourceFile sym = (SourceFile) tSym;
        sym.setPackageName(packageName);
    }

    /**
     * Returns the imports as wrapped tree nodes, while getImportNames below returns the source
     * file's name set as is, without wrapping.
     */
    public List getImports() {
        SourceFile sym = (SourceFile) tSym;
        return symsToTrees(sym.getSourceImports());
    }

    public Set getImportNames() {
        SourceFile sym = (SourceFile) tSym;
        return sym.getSourceImportNames();
    }

    public List getClasses() {
        SourceFile sym = (SourceFile) tSym;
        return symsToTrees(sym.getSourceClasses());
    }

    /**
     * Looks the class up by name in the source file and wraps whatever element the lookup returns.
     */
    public ClassT getClass(String name) {
        SourceFile sym = (SourceFile) tSym;
        return (ClassT) symToTree(sym.getSourceClass(name));
    }

    @Override
    public ClassT getPrimaryClass() {
        SourceFile sym = (SourceFile) tSym;
        return (ClassT) symToTree(sym.getSourcePrimaryClass());
    }

    /**
     * Clears the property under key on this node and then on every descendant reached through
     * getChildren.
     */
    public void clearAllProperties(String key) {
        clearAllProperties(key, this);
    }

    /**
     * Works depth first: the property on the node is cleared before its children are visited, and
     * the recursion goes as deep as the tree does.
     */
    private void clearAllProperties(String key, Tree subtree) {
        subtree.clearProperty(key);
        for (Iterator i = subtree.getChildren().iterator(); i.hasNext();) {
            Tree child = (Tree) i.next();
            clearAllProperties(key, child);
        }
    }

    public TreeFactory getFactory() {
        return factory;
    }

    public URI getURI() {
        SourceFile sym = (SourceFile) tSym;
        // A missing URL and a URL whose text is not a valid URI both give null rather than an
        // exception.
        URL url = sym.getURL();
        try {
            if (url == null)
                return null;
            return new URI(url.toString());
        } catch (URISyntaxException e) {
            return null;
        }
    }

    public JavaModel getOwningModel() {
        return model;
    }

    public TreeTransaction beginTransaction() {
        // Passes this file to the model so that the new transaction is tied to it.
        return model.beginTransaction(this);
    }

    public TreeTransaction getTransaction() {
        // Maps the source file's current transaction back to the model's tree-level transaction
        // object.
        SourceFile sym = (SourceFile) tSym;
        SourceTransaction t = sym.getTransaction();
        return model.getTransaction(t);
    }


    @Override
    public TreeKind getTreeKind() {
        return TreeKind.TREE_FILE;
    }

    @Override
    public void accept(TreeVisitor v) {
        v.visitFile(this);
    }
}
