/*
 * Wraps a parser SourceElement (tSym) as a JSR-198 Tree node and forwards navigation, editing,
 * naming, typing and modifier queries to it. Parser results become Tree objects through symToTree
 * and symsToTrees, and Tree arguments go back to parser elements through treeToSym; all three are
 * inherited from TreeAdapter. Every modifier test reads one int from getModifiers. Client
 * properties live in a PropertyMap bound to the element under propertyKey; it is created on the
 * first set and detached once its last key is cleared.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import javax.ide.model.java.source.SourcePosition;
import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.NameT;
import javax.ide.model.java.source.tree.Tree;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TypeReferenceT;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.BindingRegistry;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceHasModifiers;
import oracle.javatools.parser.java.v2.model.SourceHasName;
import oracle.javatools.parser.java.v2.model.SourceHasType;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;
import oracle.jdevimpl.jsr198.java.SourcePositionImpl;

/**
 * Superclass of all Java elements that can be mapped to a corresponding
 * parser source element.
 */
public abstract class TreeImpl extends TreeAdapter
    implements Tree, NodeBinding {
    /**
     * Binding type id, obtained once when the class loads by registering the Tree class name.
     * getProperty, setProperty and clearProperty use it to find the PropertyMap on the element,
     * and PropertyMap reports it as its own binding type.
     */
    private static final int propertyKey =
      BindingRegistry.register(Tree.class.getName());

    /**
     * sym is stored without a check, and every method dereferences or casts tSym. Each subclass
     * must therefore be given an element of the matching parser type.
     */
    TreeImpl(JavaModelImpl model, SourceElement sym) {
        super(model);
        tSym = sym;
    }
    
    public abstract TreeKind getTreeKind();
    public abstract void accept(TreeVisitor v);

    public SourcePosition getPosition() {
        // A synthetic element has no source text, so null is returned rather than a position.
        if (isSynthetic()) return null;
        SourceFile file = tSym.getOwningSourceFile();
        URL url = file.getURL();
        URI uri = null;
        // When the owning file has no URL, the URI stays null and the position is still built.
        if (url != null) uri = JavaModelImpl.urlToUri(url);
        int startOffset = tSym.getStartOffset();
        // An offset of zero or below, a missing text buffer or a negative line all fall through to
        // position (0, 0).
        if (startOffset > 0) {
            TextBuffer textBuffer = file.getTextBuffer();
            if (textBuffer != null) {
                LineMap lineMap = textBuffer.getLineMap();
                int line = lineMap.getLineFromOffset(startOffset);
                if (line >= 0) {
                    int lineStart = lineMap.getLineStartOffset(line);
                    // The column is the distance from the start of the line: start offset 25 on a
                    // line beginning at offset 20 gives column 5.
                    int column = startOffset - lineStart;
                    return new SourcePositionImpl(line, column, uri);
                }
            }
        }
        return new SourcePositionImpl(0, 0, uri);
    }

    /**
     * The modifiers of the source element; zero for an element that has none, so every is* test
     * below and the synthetic check in getPosition give false for it.
     */
    public int getModifiers() {
        return (tSym instanceof SourceHasModifiers) ? ((SourceHasModifiers) tSym).getModifiers() : 0;
    }

    public FileT getOwningFile() {
        return (FileT)symToTree(tSym.getOwningSourceFile());
    }

    public Tree getParent() {
        return symToTree(tSym.getParent());
    }

    public List getChildren() {
        return symsToTrees(tSym.getChildren());
    }
    
    public ListIterator getSiblings() {
        return symsToTrees(tSym.getSiblings());
    }

    public Tree getSiblingBefore() {
        return symToTree(tSym.getSiblingBefore());
    }
    
    public Tree getSiblingAfter() {
        return symToTree(tSym.getSiblingAfter());
    }

    /**
     * The target file is converted to its SourceFile so the parser clones into it, and the clone
     * is then wrapped as a Tree.
     */
    public Tree cloneSelf(FileT targetFile) {
        SourceFile sourceFile = (SourceFile)treeToSym(targetFile);
        return symToTree(tSym.cloneSelf(sourceFile));
    }

    public void addSelf(Tree parent) {
        tSym.addSelf(treeToSym(parent));
    }

    public void addSelf(Tree sibling, boolean before) {
        tSym.addSelf(treeToSym(sibling), before);
    }

    public void addSelfBefore(Tree sibling) {
        tSym.addSelfBefore(treeToSym(sibling));
    }

    /**
     * Same as addSelf(sibling, false), the "after" case of the two-argument form.
     */
    public void addSelfAfter(Tree sibling) {
        tSym.addSelf(treeToSym(sibling), false);
    }

    public void replaceSelf(Tree newElement) {
        tSym.replaceSelf(treeToSym(newElement));
    }

    public void removeSelf() {
        tSym.removeSelf();
    }

    /**
     * Throws ClassCastException unless the element implements SourceHasType. setType has the same
     * precondition and also needs its argument to map to a SourceTypeReference.
     */
    public TypeReferenceT getType() {
        SourceHasType sym = (SourceHasType)tSym;
        return (TypeReferenceT)symToTree(sym.getSourceType());
    }

    public void setType(TypeReferenceT that) {
        SourceHasType sym = (SourceHasType)tSym;
        SourceTypeReference inSym = (SourceTypeReference)treeToSym(that);
        sym.setSourceType(inSym);
    }

    /**
     * This and the other name accessors cast to SourceHasName, so they throw ClassCastException
     * for an element without a name.
     */
    public NameT getNameElement() {
        SourceHasName sym = (SourceHasName) tSym;
        return (NameT)symToTree(sym.getNameElement());
    }

    public void setNameElement(NameT that) {
        SourceHasName sym = (SourceHasName) tSym;
        SourceName inSym = (SourceName)treeToSym(that);
        sym.setNameElement(inSym);
    }

    public String getName() {
        SourceHasName sym = (SourceHasName) tSym;
        return sym.getName();
    }

    public void setName(String name) {
        SourceHasName sym = (SourceHasName) tSym;
        sym.setName(name);
    }
    
    public List /*<AnnotationT>*/ getAnnotations() {
        if (tSym instanceof SourceHasModifiers) {
            SourceHasModifiers shm = (SourceHasModifiers) tSym;
            return symsToTrees(shm.getSourceAnnotations());
        }
        // Returns null, not an empty list, for an element that cannot carry modifiers.
        return null;
    }
    
    public boolean isPublic() {
        return Modifier.isPublic(getModifiers());
    }
    
    public boolean isPrivate() {
        return Modifier.isPrivate(getModifiers());
    }
    
    public boolean isProtected() {
        return Modifier.isProtected(getModifiers());
    }
    
    public boolean isStatic() {
        return Modifier.isStatic(getModifiers());
    }
    
    public boolean isFinal() {
        return Modifier.isFinal(getModifiers());
    }
    
    public boolean isSynchronized() {
        return Modifier.isSynchronized(getModifiers());
    }
    
    public boolean isVolatile() {
        return Modifier.isVolatile(getModifiers());
    }
    
    public boolean isBridge() {
        // 0x40 is the same bit Modifier.isVolatile tests, so isBridge and isVolatile give the same
        // answer for any mask.
        return (getModifiers() & 0x40) != 0;
    }
    
    public boolean isTransient() {
        return Modifier.isTransient(getModifiers());
    }
    
    public boolean isVarArgs() {
        // 0x80 is the same bit Modifier.isTransient tests, so this and isTransient agree for any
        // mask.
        return (getModifiers() & 0x80) != 0; 
    }
    
    public boolean isNative() {
        return Modifier.isNative(getModifiers());
    }
    
    public boolean isInterface() {
        return Modifier.isInterface(getModifiers());
    }

    public boolean isAbstract() {
        return Modifier.isAbstract(getModifiers());
    }

    public boolean isStrictfp() {
        return Modifier.isStrict(getModifiers());
    }

    public boolean isSynthetic() {
        // getPosition uses this test to return null for synthetic elements.
        return (getModifiers() & 0x1000) != 0;
    }
    
    public boolean isAnnotation() {
        return (getModifiers() & 0x2000) != 0;
    }
    
    public boolean isEnum() {
        return (getModifiers() & 0x4000) != 0;
    }
    
    /**
     * The modifier mutators cast to SourceHasModifiers and throw ClassCastException for other
     * elements. getModifiers instead falls back to zero.
     */
    public void addModifiers(int mask) {
        SourceHasModifiers sym = (SourceHasModifiers) tSym;
        sym.addModifiers(mask);
    }
    
    public void setModifiers(int mask) {
        SourceHasModifiers sym = (SourceHasModifiers) tSym;
        sym.setModifiers(mask);
    }
    
    public void removeModifiers(int mask) {
        SourceHasModifiers sym = (SourceHasModifiers) tSym;
        sym.removeModifiers(mask);
    }
    
    /**
     * Returns null both when the key is unset and when no property map has been attached yet.
     */
    public Object getProperty(String key) {
        PropertyMap map = (PropertyMap)tSym.getBinding(propertyKey);
        if (map != null) return map.get(key);
        return null;
    }
    
    public Object setProperty(String key, Object data) {
        // Storing null counts as removal. The map therefore never holds null values, and a null
        // set never creates a map.
        if (data == null) return clearProperty(key);
        
        PropertyMap map = (PropertyMap)tSym.getBinding(propertyKey);
        if (map == null) { 
            map = new PropertyMap();
            // The new map is attached before the put, so the value lands in the same object the
            // element holds.
            tSym.setBinding(map);
        }
        // Returns the previous value for the key, or null if there was none.
        return map.put(key, data); 
    }
    
    public Object clearProperty(String key) {
        PropertyMap map = (PropertyMap)tSym.getBinding(propertyKey);
        if (map == null) return null;
        Object value = map.remove(key);
        // Detaching the emptied map leaves an element with no properties without a binding; the
        // next setProperty creates a fresh map.
        if (map.isEmpty()) tSym.clearBinding(propertyKey);
        return value;
    }

    /**
     * HashMap keyed by property name that also serves as the element's binding, identified by
     * propertyKey.
     */
    private static class PropertyMap extends HashMap implements NodeBinding {
        public int getBindingType() {
            return propertyKey;
        }
    }

    /**
     * The parser element behind this tree. It is final, so a tree stays tied to one element, and
     * subclasses read it directly to cast it to their parser types.
     */
    final SourceElement tSym;
}
