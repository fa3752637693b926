/*
 * Builds a Swing tree outlining a Java source file. buildFilteredTree adds a node for the primary
 * class and for each type in its hierarchy, and fills each node with constructors, methods, fields
 * and nested classes according to the hide options. It then drops inherited types when asked,
 * along with the first root-level class that has no superclass. Finally it prunes members whose
 * names do not contain the filter and sorts every level with the chosen comparator. Each node
 * carries a TreeUserObject that caches a display label; labels printed from the source model reuse
 * one shared FastStringWriter, which is lent and returned under the class lock.
 */
package oracle.jdevimpl.outline;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.ide.util.FastStringWriter;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasName;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;

/**
 * A helper class to construct a tree of the source models for Java source and class files.
 * Has routines to pull methods and fields from the primary class and its supertypes (superclasses and interfaces).
 */
final class QuickOutlineModelHelper {

    /**
     * Holds at most one idle writer; it is null while the writer is lent out and before any writer
     * has been returned.
     */
    private static FastStringWriter sharedStringBuffer = null;

    /**
     * Gets a shared string output buffer
     */
    protected synchronized static FastStringWriter allocFastStringBuffer() {
        // When no idle writer exists, a fresh one with capacity 100 is made, so two concurrent
        // callers never receive the same writer.
        if (sharedStringBuffer == null)
            return new FastStringWriter(100);
        else {
            FastStringWriter buffer = sharedStringBuffer;
            // Clearing the slot marks the writer as lent, so the next caller gets a new writer
            // rather than this one.
            sharedStringBuffer = null;
            return buffer;
        }
    }

    /**
     * Releases a shared string output buffer
     */
    protected synchronized static void freeFastStringBuffer(FastStringWriter buffer) {
        // Only one writer is kept; if the slot is already filled, the returned writer is simply
        // dropped. The length is reset so the next borrower starts with empty text.
        if (buffer != null && sharedStringBuffer == null) {
            buffer.getBuffer().setLength(0);
            sharedStringBuffer = buffer;
        }
    }

    /**
     * Assumes the node's user object is a TreeUserObject; the "root" node holds a String and must
     * not be passed here.
     */
    private static JavaElement getNodeElement(DefaultMutableTreeNode node) {
        TreeUserObject obj = (TreeUserObject)node.getUserObject();
        return obj.getValue();
    }

    /**
     * Recursively builds a QuickOutline tree starting from the primary class
     * in the source file and collects its superclasses and interfaces.
     *
     * @return Root tree node.
     */
    public static TreeNode buildFilteredTree(SourceFile sourceFile, String filter, QuickOutlineOptions options) {

        // Track created nested child classes, so only one node is used
        HashMap<String, DefaultMutableTreeNode> typeNodes = new HashMap<String, DefaultMutableTreeNode>();
        // Its children are the top-level type nodes, and every one of them is added through
        // addTypeNode.
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");

        // With no primary class, the empty root is returned at once, with no filtering or sorting.
        JavaType topType = sourceFile.getPrimaryClass();
        if (topType == null)
            return rootNode;

        // Add class being edited
        DefaultMutableTreeNode classNode = addTypeNode(typeNodes, rootNode, topType);
        // typeNodes is still empty here, so addTypeNode always returns the primary class's own
        // node, which may sit below nodes for its owning classes.
        addClass(classNode, topType, options);

        // Add inherited classes
        for (JavaType javaType : topType.getHierarchy()) {
            // A type already in typeNodes gives null and is skipped, so a type reached twice in
            // the hierarchy is filled only once. Owning-class nodes created on the way hold only
            // their nested chain and get no members of their own.
            classNode = addTypeNode(typeNodes, rootNode, javaType);
            if (classNode != null)
                addClass(classNode, javaType, options);
        }

        // Handle hide inherited option
        if ((options.getHideOptions() & QuickOutlineOptions.HIDE_INHERITED) > 0)
            while (rootNode.getChildCount() > 1)
                rootNode.remove(1);

        // Drop java.lang.Object: the first top-level class (not interface) that has no superclass
        if (rootNode.getChildCount() > 1)
            for (int i = 0; i < rootNode.getChildCount(); i++) {
                // Only root children are examined, and only when there are at least two, so a lone
                // primary class without a superclass is never removed.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)rootNode.getChildAt(i);
                JavaType type = (JavaType)QuickOutlineModelHelper.getNodeElement(node);

                // The loop breaks right after the removal, so the shifted index never needs
                // adjusting, and at most one type is dropped.
                if (type.getSuperclass() == null && !type.isInterface()) {
                    rootNode.remove(i);
                    break;
                }
            }

        // Apply filter to tree
        filter(rootNode, filter);

        // Get the current sort option
        Comparator sortComparator = new NameComparator();

        // Any other sort value keeps the name comparator set just above.
        switch (options.getSortOption()) {
            case QuickOutlineOptions.SORT_ALPHA:
                sortComparator = new NameComparator();
                break;
            case QuickOutlineOptions.SORT_TYPE:
                sortComparator = new TypeComparator();
                break;
            case QuickOutlineOptions.SORT_ACCESS:
                sortComparator = new AccessComparator();
                break;
        }

        // Sort children of each class	
        Enumeration<DefaultMutableTreeNode> childrenOfRoot = (Enumeration) rootNode.children();
        // Each top-level type node is sorted recursively, while the root's own children keep their
        // insertion order, with the primary class's chain first.
        while (childrenOfRoot.hasMoreElements()) {
            QuickOutlineModelHelper.sortTree(childrenOfRoot.nextElement(), sortComparator);
        }

        return rootNode;
    }

    /**
     * Adds constructors, methods and fields, then nested classes in that order, with each nested
     * class recursing under the same options. This order is what the tree holds until sorting.
     */
    private static void addClass(DefaultMutableTreeNode node, JavaType type, QuickOutlineOptions options) {

        // Hide options form a bit mask; for example, 0x05 sets HIDE_NON_PUBLIC and HIDE_STATIC,
        // which makes both flags false.
        boolean showStatic = (options.getHideOptions() & QuickOutlineOptions.HIDE_STATIC) == 0;
        boolean showNonPublic = (options.getHideOptions() & QuickOutlineOptions.HIDE_NON_PUBLIC) == 0;

        if ((options.getHideOptions() & QuickOutlineOptions.HIDE_METHODS) == 0)
            // Add constructors
            for (JavaMethod method : type.getDeclaredConstructors()) {
                // Besides the static and visibility checks, methods named "$init$" and synthetic
                // methods are always left out.
                if ((method.isStatic() && !showStatic) || ((!method.isPublic() && !showNonPublic))
                    || "$init$".equals(method.getName()) || method.isSynthetic())
                    continue;

                node.add(new DefaultMutableTreeNode(new TreeUserObject(method)));
            }

        if ((options.getHideOptions() & QuickOutlineOptions.HIDE_METHODS) == 0)
            // Add methods
            for (JavaMethod method : type.getDeclaredMethods()) {
                if ((method.isStatic() && !showStatic) || ((!method.isPublic() && !showNonPublic))
                    || "$init$".equals(method.getName()) || method.isSynthetic())
                    continue;

                node.add(new DefaultMutableTreeNode(new TreeUserObject(method)));
            }

        if ((options.getHideOptions() & QuickOutlineOptions.HIDE_FIELDS) == 0)
            // Add fields
            for (JavaField field : type.getDeclaredFields()) {
                // Fields pass only the static and visibility tests; they have no name or synthetic
                // check.
                if ((field.isStatic() && !showStatic) || (!field.isPublic() && !showNonPublic))
                    continue;

                node.add(new DefaultMutableTreeNode(new TreeUserObject(field)));
            }

        // Recurse on embedded classes
        for (JavaClass aClass : type.getDeclaredClasses()) {
            // Nested classes get no hide checks, so their node is added even if every member ends
            // up hidden.
            DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(new TreeUserObject(aClass));
            node.add(childNode);
            addClass(childNode, aClass, options);
        }
    }

    /**
     * Only the nodes below each top-level type are tested; the type nodes themselves stay even
     * when all their children are removed.
     */
    private static void filter(DefaultMutableTreeNode root, String filter) {
        // for each class
        for (int i = 0; i < root.getChildCount(); i++) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)root.getChildAt(i);
            filterLeaves(node, filter);
        }
    }

    /**
     * Keeps a leaf only if its lowercased name contains the filter, so matching is
     * case-insensitive only when the filter is already lowercase; an empty filter keeps every
     * named member.
     */
    private static void filterLeaves(DefaultMutableTreeNode node, String filter) {
        // for each member of this class
        // note that we are removing leaves while traversing so adjust index accordingly
        for (int i = 0; i < node.getChildCount(); i++) {
            DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)node.getChildAt(i);
            // recurse down to filter out nested classes
            if (childNode.getChildCount() > 0)
                filterLeaves(childNode, filter);

            // This test runs after the recursion, so a nested class whose members were all removed
            // becomes a leaf and is then judged by its own name. For example, "Inner" survives
            // only if "inner" contains the filter.
            if (childNode.isLeaf()) {
                // The element's getName is tested here, not the display label cached in
                // TreeUserObject.
                JavaMember type = (JavaMember)QuickOutlineModelHelper.getNodeElement(childNode);
                // now filter on members
                if (type.getName() == null || !type.getName().toLowerCase().contains(filter)) {
                    // Removing shifts the next sibling into index i, and the decrement keeps that
                    // sibling from being skipped.
                    node.remove(childNode);
                    // decrement counter since removing an entry from the list
                    i--;
                }
            }
        }
    }

    /**
     * Returns the node for javaType, linked under a chain of owning-class nodes whose outermost
     * member hangs from the root; returns null when the type is already present. For example, for
     * A.B.C with nothing seen yet, nodes C, B and A are made, C under B under A, A is added to the
     * root, and C's node is returned.
     */
    private static DefaultMutableTreeNode addTypeNode(HashMap<String, DefaultMutableTreeNode> typeNodes,
                                                      DefaultMutableTreeNode rootNode, JavaType javaType) {

        DefaultMutableTreeNode typeNode = typeNodes.get(javaType.getUniqueIdentifier());
        if (typeNode == null) {
            typeNode = new DefaultMutableTreeNode(new TreeUserObject(javaType));
            typeNodes.put(javaType.getUniqueIdentifier(), typeNode);
            DefaultMutableTreeNode nestedNode = typeNode;
            // look for owning class
            JavaType owningType = javaType.getOwningClass();
            // more nested classes?
            while (owningType != null) {
                DefaultMutableTreeNode owningTypeNode = typeNodes.get(owningType.getUniqueIdentifier());
                // already seen this owner?
                if (owningTypeNode != null) {
                    // The partial chain is attached to the existing owner and the loop stops; the
                    // result is still the original type's node, not the owner's.
                    owningTypeNode.add(typeNode);
                    return nestedNode;
                }
                // previously unseen owning type should be added
                owningTypeNode = new DefaultMutableTreeNode(new TreeUserObject(owningType));
                typeNodes.put(owningType.getUniqueIdentifier(), owningTypeNode);
                owningTypeNode.add(typeNode);
                owningType = owningType.getOwningClass();
                // typeNode climbs one level so the next iteration attaches this owner's node to
                // its own owner.
                typeNode = owningTypeNode;
            }

            // eventually added to the root node
            rootNode.add(typeNode);
            return nestedNode;
        }
        return null;
    }

    /**
     * Sort the nodes of the DefaultMutableTreeNode
     *
     * @param node
     *            The DefaultMutableTreeNode to be sorted
     */
    static void sortTree(DefaultMutableTreeNode node, Comparator<DefaultMutableTreeNode> sortComparator) {

        // Children are copied out, sorted, removed and re-added in the new order, then each child
        // is sorted the same way, so every level below node ends up ordered.
        List<DefaultMutableTreeNode> childList = Collections.list((Enumeration) node.children());

        // Collections.sort is stable, so children the comparator ties keep their insertion order.
        Collections.sort(childList, sortComparator);

        node.removeAllChildren();

        for (DefaultMutableTreeNode child : childList) {
            node.add(child);
            QuickOutlineModelHelper.sortTree(child, sortComparator);
        }
    }

    /**
     * Prints the method from its source element when there is one; otherwise it builds the label
     * from the compiled signature.
     */
    private static String getMethodName(JavaMethod javaMethod) {
        SourceMethod sm = (SourceMethod)javaMethod.getSourceElement();
        return sm != null ? getMethodNamePrimary(sm) : getMethodNameFallback(javaMethod);
    }

    private static String getMethodNamePrimary(SourceMethod sourceMethod) {
        FastStringWriter buffer = allocFastStringBuffer();
        sourceMethod.print(buffer, 1);
        String s = buffer.toString();
        // The text is taken out before the writer is returned and cleared for reuse.
        freeFastStringBuffer(buffer);
        return s;
    }

    /**
     * For example, a method add with an int parameter and one unresolved parameter type gives
     * "add(int, ?) : " followed by the return type's name, or "void" when getReturnType is null; a
     * constructor uses its owning class's name instead.
     */
    private static String getMethodNameFallback(JavaMethod javaMethod) {
        StringBuffer name = new StringBuffer();
        if (javaMethod.isConstructor()) {
            name.append(javaMethod.getOwningClass().getName());
        } else {
            name.append(javaMethod.getName());
        }
        name.append("(");
        if (javaMethod.getParameterTypes().length > 0) {
            for (JavaType paramType : javaMethod.getParameterTypes()) {
                String paramName = paramType == null ? "?" : paramType.getName();
                name.append(paramName);
                name.append(", ");
            }
            // Trims the trailing ", " after the last parameter; with no parameters this branch is
            // skipped, giving "()".
            name.delete(name.length() - 2, name.length());
        }
        name.append(") : ");
        if (javaMethod.getReturnType() != null) {
            name.append(javaMethod.getReturnType().getName());
        } else {
            name.append("void");
        }
        return name.toString();
    }

    /**
     * Without a source element the label is just the class's getName.
     */
    private static String getClassName(JavaClass javaClass) {
        String s = javaClass.getName();

        SourceClass sourceClass = (SourceClass)javaClass.getSourceElement();
        if (sourceClass != null) {
            FastStringWriter buffer = allocFastStringBuffer();
            sourceClass.print(buffer, 1);
            s = buffer.toString();
            freeFastStringBuffer(buffer);
        }

        return s;
    }

    //
    // Sorting Comparators
    //

    // Compares by name
    public static class NameComparator implements Comparator<DefaultMutableTreeNode> {
        /**
         * Labels are compared case-insensitively, with ties broken case-sensitively; for example,
         * "Foo" comes before "foo" because 'F' is lower than 'f'.
         */
        public int compare(DefaultMutableTreeNode obj1, DefaultMutableTreeNode obj2) {
            String label1 = ((TreeUserObject)obj1.getUserObject()).getName();
            String label2 = ((TreeUserObject)obj2.getUserObject()).getName();

            int result = label1.compareToIgnoreCase(label2);
            if (result == 0)
                result = label1.compareTo(label2);

            return result;
        }
    }

    // Compares by access type
    static class AccessComparator extends NameComparator {

        /**
         * Lower numbers sort first: public 1, protected 2, package-private 3, and any other access
         * 4.
         */
        private int getAccess(JavaMember member) {
            if (member.isPublic())
                return 1;
            if (member.isProtected())
                return 2;
            if (member.isPackagePrivate())
                return 3;
            return 4;
        }

        @Override
        public int compare(DefaultMutableTreeNode node1, DefaultMutableTreeNode node2) {
            JavaMember mem1 = (JavaMember)QuickOutlineModelHelper.getNodeElement(node1);
            JavaMember mem2 = (JavaMember)QuickOutlineModelHelper.getNodeElement(node2);

            int acc1 = getAccess(mem1);
            int acc2 = getAccess(mem2);

            // For example, protected (2) against public (1) gives 1, so the public member sorts
            // first; equal access falls back to label order.
            if (acc1 != acc2)
                return acc1 - acc2;

            // if access types are same sort by name
            return super.compare(node1, node2);
        }
    }

    // Compares by element type (constructor, method, field, class)
    static class TypeComparator extends NameComparator {

        /**
         * Constructors rank 0, other methods 1, fields 2, types 4 and anything else 5, so
         * constructors always sort before methods.
         */
        private int getType(JavaMember member) {
            if (member instanceof JavaMethod && ((JavaMethod)member).isConstructor())
                return 0;
            if (member instanceof JavaMethod)
                return 1;
            if (member instanceof JavaField)
                return 2;
            if (member instanceof JavaType)
                return 4;

            return 5;
        }

        @Override
        public int compare(DefaultMutableTreeNode node1, DefaultMutableTreeNode node2) {
            JavaMember mem1 = (JavaMember)QuickOutlineModelHelper.getNodeElement(node1);
            JavaMember mem2 = (JavaMember)QuickOutlineModelHelper.getNodeElement(node2);

            int acc1 = getType(mem1);
            int acc2 = getType(mem2);

            // For example, a field against a constructor gives 2 - 0 = 2, which places the
            // constructor first.
            if (acc1 != acc2)
                return acc1 - acc2;

            // if types are same sort by name
            return super.compare(node1, node2);
        }
    }

    /**
     * A wrapper class to maintain the display name cache.
     */
    static class TreeUserObject {
        private JavaElement value;
        /**
         * Cached display label, filled on the first getName call and never recomputed afterwards.
         */
        private String name;

        /**
         * Constructs an instance with the specified value.
         *
         * @param value
         */
        public TreeUserObject(JavaElement value) {
            this.value = value;
        }

        /**
         * Get the element associated with this user object
         */
        public JavaElement getValue() {
            return value;
        }

        /**
         * Gets the default displayable name for this element
         */
        public String getName() {
            // The label is computed once: methods and classes use the printed forms, other named
            // elements use getName, and anything else gets "".
            if (name == null) {
                if (value instanceof JavaMethod)
                    name = getMethodName((JavaMethod)value);
                else if (value instanceof JavaClass)
                    name = getClassName((JavaClass)value);
                else if (value instanceof JavaHasName)
                    name = ((JavaHasName)value).getName();
                else
                    name = "";
            }
            return name;
        }
    }
}
