/*
 * Static helpers that answer code-template variable queries from the parsed Java source around the
 * editor cursor. Most public methods take a VariableContext, find the innermost source element
 * holding the cursor offset through getSourceFile and getDeepestElement, and then follow parent
 * links outward to the enclosing method, class, blocks or a variable declaration. Identifier
 * queries gather locals, parameters and fields, optionally filtered by a resolved JavaType, and
 * return names or HintChoice entries. Type queries build class and interface name lists, intersect
 * them and shorten names. Name generation turns a type into a variable name, makes it distinct
 * from the arguments and locals in scope, and then applies the coding style.
 */
package oracle.jdevimpl.java.template;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.template.VariableContext;
import oracle.ide.model.Project;
import oracle.ideimpl.ceditor.template.HintChoice;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdeveloper.style.CodingStyleOptions;

/**
 * Holds no state besides the flag constants, so each cursor-based query reads the source model
 * again from the editor context.
 */
class TemplateJotUtils {

    /**
     * Bit flags for getCurrentJotIdentifierOfType; each is a distinct power of two, so they can be
     * combined with OR and tested with AND.
     */
    private static final int WANT_LOCALS = 1;

    private static final int WANT_ARGUMENTS = 2;

    private static final int WANT_FIELDS = 4;

    /**
     * Value 7, selecting every source; getCurrentJotIdentifierOfType then returns locals first,
     * arguments second and fields last.
     */
    private static final int WANT_ALL = WANT_LOCALS | WANT_ARGUMENTS |
                                        WANT_FIELDS;

    /**
     * A variable whose type cannot be resolved counts as not an array.
     */
    private static boolean isArray(JavaVariable aVariable) {
        JavaType jt = aVariable.getResolvedType();
        if ( jt != null )
            return jt.isArray();
        else
            return false;
    }

    /**
     * A null aClass means no filter, so every variable passes, even one with an unresolved type;
     * with a filter, an unresolved type fails.
     */
    private static boolean isOfType(JavaVariable aVariable, JavaType aClass) {
        if ( aClass == null )
            return true;
        JavaType jt = aVariable.getResolvedType();
        if ( jt == null )
            return false;
        return aClass.isAssignableFrom(jt);
    }

    /**
     * Matches a variable against the parameterized form of aClass. For a variable of type
     * Map<String,Integer> and aClass java.util.Map, the loop builds
     * "<java.lang.String,java.lang.Integer>" and looks up
     * "java.util.Map<java.lang.String,java.lang.Integer>". aClass must not be null, because its
     * qualified name is read.
     */
    private static boolean isOfGenericType(JavaVariable aVariable,
                                           JavaType aClass, Context aContext) {
        JavaType jt = aVariable.getResolvedType();
        if ( jt == null )
            return false;
        if ( !jt.hasTypeParameters() )
            return false;
        StringBuffer parameters = new StringBuffer("<");
        JavaType aType;
        Collection args = jt.getActualTypeArguments();
        Iterator iterator = args.iterator();
        while ( iterator.hasNext() ) {
            aType = (JavaType)iterator.next();
            parameters.append(aType.getQualifiedName());
            if ( iterator.hasNext() )
                parameters.append(",");
            else
                parameters.append(">");
        }
        // The parameterized type comes from the project's JavaManager; if that lookup fails, the
        // variable does not match.
        JavaManager manager =
            JavaManager.getJavaManager(aContext.getProject());
        JavaType ofgeneric =
            manager.getClass(aClass.getQualifiedName() +
                             parameters.toString());
        if ( ofgeneric == null )
            return false;
        return ofgeneric.isAssignableFrom(jt);
    }

    /**
     * Returns null when the context has no project.
     */
    static SourceFile getSourceFile(Context aContext) {
        SourceFile ret = null;
        Project project = aContext.getProject();
        // instanceof is false for null, so this test is also the null check on the project.
        if ( project instanceof Project ) {
            JavaManager javaManager =
                JavaManager.getJavaManager(project);
            URL url = aContext.getNode().getURL();

            ret = javaManager.getSourceFile(url);
        }
        return ret;
    }

    /**
     * Returns null for a null name, for a context without a project, and for any name containing
     * '$'. Callers then pass that null as the type filter, which makes isOfType accept every
     * variable.
     */
    private static JavaType getJavaType(String className,
                                        Context aContext) {
        JavaType ret = null;
        if ( className == null )
            return null;
        Project project = aContext.getProject();
        if ( project instanceof Project ) {
            JavaManager javaManager =
                JavaManager.getJavaManager(project);
            // names of inner classes ('$') are not looked up
            int index = className.lastIndexOf(36);
            if ( index != -1 )
                return null;
            ret = javaManager.getClass(className);
        }
        return ret;
    }

    /**
     * Descends through contained elements whose half-open range [start, end) holds the offset. The
     * first matching child wins at each level, and the element that has no matching child is
     * returned, so an offset exactly at a child's end offset stays with the parent.
     */
    private static SourceElement getDeepestElement(SourceElement je,
                                                   int offset) {
        SourceElement childs[] = je.getContainedElements();
        for ( int i = 0; i < childs.length; i++ )
            if ( offset >= childs[i].getStartOffset() &&
                 offset < childs[i].getEndOffset() )
                return getDeepestElement(childs[i], offset);
        return je;
    }

    /**
     * Returns null when the editor's node has no source file; otherwise the result is never null,
     * since the file itself is the fallback.
     */
    static SourceElement getCurrentJotElement(CodeEditor ce,
                                              int offset) {
        Context editorContext = ce.getContext();
        SourceFile sourceFile = getSourceFile(editorContext);
        if ( sourceFile == null )
            return null;
        return getDeepestElement(sourceFile, offset);
    }

    /**
     * Stops at the first ancestor of symbol kind 19 or 6, both cast to SourceMethod, or returns
     * null if the walk runs off the top.
     */
    private static SourceMethod getCurrentJotMethod(CodeEditor ce,
                                                    int offset) {
        SourceElement curel =
            getCurrentJotElement(ce, offset);
        // walk up to the enclosing method
        for ( ; curel != null &&
        curel.getSymbolKind() != 19 &&
        curel.getSymbolKind() != 6;
              curel = curel.getParent() )
            ;
        return (SourceMethod)curel;
    }

    /**
     * Same upward walk as getCurrentJotMethod, stopping at symbol kind 3, which is cast to
     * SourceClass.
     */
    private static SourceClass getCurrentJotClass(CodeEditor ce,
                                                  int offset) {
        SourceElement curel =
            getCurrentJotElement(ce, offset);
        // walk up to the enclosing class
        for ( ; curel != null &&
        curel.getSymbolKind() != 3;
              curel = curel.getParent() )
            ;
        return (SourceClass)curel;
    }

    /**
     * Yields the literal "<ERROR>" when the cursor is not inside a method or the file cannot be
     * found.
     */
    public static String getCurrentMethodName(VariableContext ctx) {
        SourceMethod meth =
            getCurrentJotMethod(ctx.getInsertionContext().getCodeEditor(),
                                ctx.getOffset());
        if ( meth != null )
            return meth.getName();
        else
            return "<ERROR>";
    }

    /**
     * When no enclosing class is found, falls back to the file's primary class; "<ERROR>" is
     * returned only if that is also missing.
     */
    public static String getCurrentClassName(VariableContext ctx) {
        SourceClass cls =
            getCurrentJotClass(ctx.getInsertionContext().getCodeEditor(),
                               ctx.getOffset());
        if ( cls != null )
            return cls.getName();
        else {
            SourceFile jotFile =
                getSourceFile(ctx.getInsertionContext().getCodeEditor().getContext());
            if ( jotFile != null ) {
                JavaClass jc = jotFile.getPrimaryClass();
                if ( jc != null )
                    return jc.getName();
            }
        }
        return "<ERROR>";
    }

    /**
     * Uses the whole file rather than the cursor element, so any offset gives the same package.
     */
    public static String getCurrentPackageName(VariableContext ctx) {
        SourceFile jotFile =
            getSourceFile(ctx.getInsertionContext().getCodeEditor().getContext());
        if ( jotFile != null )
            return jotFile.getPackageName();
        else
            return "<ERROR>";
    }

    /**
     * Parameters of the enclosing method, in declaration order, that pass isOfType; the list is
     * empty when the cursor is not in a method.
     */
    private static ArrayList<JavaVariable> getCurrentMethodJotParameters(CodeEditor ce,
                                                                  int offset,
                                                                  JavaType aClass) {
        ArrayList<JavaVariable> al = new ArrayList<JavaVariable>();
        SourceMethod meth = getCurrentJotMethod(ce, offset);
        if ( meth != null ) {
            Iterator<JavaVariable> it = meth.getParameters().iterator();
            while ( it.hasNext() ) {
                JavaVariable var = it.next();
                if ( isOfType(var, aClass) )
                    al.add(var);
            }
        }
        return al;
    }

    /**
     * Passing a null type filter returns the names of all parameters.
     */
    public static String[] getCurrentMethodArguments(VariableContext ctx) {
        ArrayList<JavaVariable> al =
            getCurrentMethodJotParameters(ctx.getInsertionContext().getCodeEditor(),
                                   ctx.getOffset(), null);
        String[] res = new String[al.size()];
        for ( int i = 0; i < res.length; i++ )
            res[i] = al.get(i).getName();
        return res;
    }

    /**
     * Walks outward from the cursor and collects the declared fields of each enclosing class
     * element (kind 3), innermost class first, until it reaches kind 11 or the root.
     */
    private static ArrayList<JavaVariable> getCurrentMethodJotFields(CodeEditor ce,
                                                              int offset,
                                                              JavaType aClass) {
        ArrayList<JavaVariable> al = new ArrayList<JavaVariable>();
        Iterator fields = null;
        boolean isStatic = false;
        SourceElement curel =
            getCurrentJotElement(ce, offset);
        SourceElement tocheck;
        // An element-less cursor gives kind 0, and the loop condition then stops at once on the
        // null element.
        int ctype = curel != null ? curel.getSymbolKind() : 0;
        // walk up to the compilation unit, collecting the fields of every enclosing class
        for ( ; curel != null && ctype != 11;
              curel = curel.getParent(), ctype = curel.getSymbolKind() ) {
            tocheck = curel;
            fields = null;
            switch (ctype) {
            case 3:
                SourceClass sc = (SourceClass)tocheck;
                fields = sc.getDeclaredFields().iterator();
                break;
            case 19:
                SourceMethod meth = (SourceMethod)tocheck;
                // The flag is never cleared, so once the walk passes a static method, fields of
                // that class and of every outer class are limited to static ones. In a static
                // method of class A, only A's static fields are returned.
                if ( (meth.getModifiers() & Modifier.STATIC) != 0 ) {
                    isStatic = true;
                }
                break;
            }
            if ( fields != null ) {
                while ( fields.hasNext() ) {
                    JavaVariable var =
                        (JavaVariable)fields.next();
                    if ( isStatic ) {
                        if ( (var.getModifiers() & Modifier.STATIC) == 0 )
                            continue;
                    }
                    if ( isOfType(var, aClass) )
                        al.add(var);
                }
            }
        }
        return al;
    }

    /**
     * Recursively scans the subtree under elem for method calls whose receiver resolves to decl
     * and whose method name is listed in mnames, adding the qualified type of the chosen argument
     * to aset. With mnames {"add"} and argofs {1}, the call list.add("x") has one operand, index 1
     * - 1 = 0 is read, and java.lang.String is added.
     */
    private static void addAssigns(HashSet<String> aset, SourceElement elem,
                                   SourceElement decl, String[] mnames,
                                   int[] argofs) {
        if ( elem != null ) {
            int ctype = elem.getSymbolKind();
            switch (ctype) {
            case 53:
                SourceMethodCallExpression se =
                    (SourceMethodCallExpression)elem;
                SourceExpression e = se.getLhsOperand();
                if ( e != null && e.getCompiledObject() != null ) {
                    SourceElement declaration =
                        e.getCompiledObject().getSourceElement();
                    // Identity comparison: only calls whose receiver resolves to exactly this
                    // declaration element count.
                    if ( decl == declaration ) {
                        JavaMethod resolvedMethod =
                            se.getResolvedMethod();
                        if ( resolvedMethod != null ) {
                            String mname =
                                resolvedMethod.getName();
                            for ( int i = 0; i < mnames.length; i++ ) {
                                if ( mnames[i].equals(mname) ) {
                                    SourceExpression params =
                                        se.getSecondOperand();
                                    int ocount =
                                        params.getOperandCount();
                                    // argofs[i] counts from the end of the argument list: 1 is the
                                    // last argument, 2 the one before it. Calls with fewer
                                    // arguments are skipped.
                                    if ( ocount >= argofs[i] ) {
                                        SourceExpression exp =
                                            params.getOperandAt(ocount -
                                                                argofs[i]);
                                        JavaType atype =
                                            exp.getResolvedType();
                                        if ( atype != null ) {
                                            String typeName =
                                                atype.getQualifiedName();
                                            aset.add(typeName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Children are always visited, including those of a matched call, so nested calls on
            // the same receiver are found too.
            Iterator it =
                elem.getChildren().iterator();
            while ( it.hasNext() )
                addAssigns(aset, (SourceElement)it.next(), decl,
                           mnames, argofs);
        }
    }

    /**
     * Walks outward from the cursor and stops at the first element that yields a declaration, so
     * the innermost name or call wins.
     */
    public static SourceVariable getSourceVariable(VariableContext ctx) {
        SourceElement baseElement =
            getCurrentJotElement(ctx.getInsertionContext().getCodeEditor(),
                                 ctx.getOffset());
        SourceElement declaration = null;
        for ( ; baseElement != null && declaration == null;
              baseElement = baseElement.getParent() ) {
            int ctype = baseElement.getSymbolKind();
            switch (ctype) {
            // For kind 20, the declaration comes from the parent simple-name expression, and only
            // when it resolves to a SourceVariable.
            case 20:
                SourceElement parent = baseElement.getParent();
                if ( parent instanceof SourceSimpleNameExpression ) {
                    Object object =
                        ((SourceSimpleNameExpression)parent).getResolvedObject();
                    if ( object instanceof SourceVariable ) {
                        declaration = (SourceVariable)object;
                    }
                }
                break;
            // For a method call (kind 53), the declaration is the source element behind the call's
            // receiver expression.
            case 53:
                SourceMethodCallExpression se =
                    (SourceMethodCallExpression)baseElement;
                SourceExpression soex = se.getLhsOperand();
                if ( soex != null ) {
                    JavaElement jel =
                        soex.getCompiledObject();
                    if ( jel != null )
                        declaration = jel.getSourceElement();

                }
                break;
            }
        }
        // Null when nothing on the path gave a declaration.
        return (SourceVariable)declaration;
    }

    /**
     * Finds the variable whose method is being called at the cursor, then collects the argument
     * types passed to the named methods on that variable within its nearest enclosing kind 2 or
     * kind 4 element.
     */
    public static ArrayList<String> getCurrentAssigns(VariableContext ctx,
                                                      String[] mnames,
                                                      int[] argofs) {
        HashSet<String> aset = new HashSet<String>();
        SourceElement baseElement =
            getCurrentJotElement(ctx.getInsertionContext().getCodeEditor(),
                                 ctx.getOffset());
        SourceElement declaration = null;
        for ( ; baseElement != null && declaration == null;
              baseElement = baseElement.getParent() ) {
            int ctype = baseElement.getSymbolKind();
            switch (ctype) {
            case 53:
                SourceMethodCallExpression se =
                    (SourceMethodCallExpression)baseElement;
                SourceExpression soex = se.getLhsOperand();
                if ( soex != null ) {
                    JavaElement jel =
                        soex.getCompiledObject();
                    if ( jel != null )
                        declaration = jel.getSourceElement();

                }
                break;
            }
        }
        SourceElement block = null;
        // The search for the scope starts at the declaration itself, so a declaration of kind 2 or
        // 4 is its own scope.
        SourceElement curel = declaration;
        for ( ; curel != null && block == null;
              curel = curel.getParent() ) {
            int ctype = curel.getSymbolKind();
            switch (ctype) {
            case 2:
            case 4:
                block = curel;
                break;
            }
        }
        // With no declaration, or no enclosing scope, block is null and addAssigns adds nothing,
        // so the result is empty.
        addAssigns(aset, block, declaration, mnames, argofs);
        // The HashSet removes duplicate type names; the order of the returned list is not defined.
        return new ArrayList<String>(aset);
    }

    /**
     * Walks outward from the cursor up to the first class element, gathering locals from blocks
     * (kind 2) and from for statements of for-type 1, innermost scope first.
     */
    private static ArrayList<JavaVariable> getCurrentMethodJotLocalVariables(CodeEditor ce,
                                                      int offset,
                                                      JavaType aClass) {
        ArrayList<JavaVariable> al = new ArrayList<JavaVariable>();
        Iterator it;
        SourceElement curel =
            getCurrentJotElement(ce, offset);
        int cType = curel != null ? curel.getSymbolKind() : 0;
        // walk up to the enclosing class, collecting locals declared before the offset
        while ( curel != null && cType != 3 ) {
            it = null;
            switch (cType) {
            case 2:
                SourceBlock blk = (SourceBlock)curel;
                Collection lvar = blk.getLocalVariables();
                it = lvar.iterator();
                break;
            case 38:
                SourceForStatement blk2 =
                    (SourceForStatement)curel;
                if ( blk2.getForType() == 1 ) {
                    Collection lvar2 =
                        blk2.getForVariables();
                    it = lvar2.iterator();
                }
                break;
            }
            if ( it != null ) {
                while ( it.hasNext() ) {
                    SourceLocalVariable sv =
                        (SourceLocalVariable)it.next();
                    // Only variables starting before the cursor are in scope; a declaration at or
                    // after the offset is skipped.
                    if ( sv.getStartOffset() < offset ) {
                        // The order of the OR matters: isOfType accepts every variable when aClass
                        // is null, so isOfGenericType, which reads aClass's name, runs only with a
                        // non-null filter.
                        if ( isOfType(sv, aClass) ||
                             isOfGenericType(sv, aClass,
                                             ce.getContext()) )
                            al.add(sv);
                    }
                }
            }
            // The kind is refreshed only for a non-null parent; the loop condition ends the walk
            // on null.
            curel = curel.getParent();
            if ( curel != null )
                cType = curel.getSymbolKind();
        }
        return al;
    }

    /**
     * First appends the direct interfaces of inter, each with the array suffix aDim, then recurses
     * into each interface that itself extends interfaces, so the whole interface tree is visited
     * depth first.
     */
    private static void recAddInterfaces(ArrayList al, JavaType inter,
                                  String aDim) {
        String cname;
        Iterator interfaces =
            inter.getInterfaces().iterator();
        while ( interfaces.hasNext() ) {
            JavaType tp = (JavaType)interfaces.next();
            cname = tp.getName();
            if ( !al.contains(cname) )
                al.add(cname + aDim);
        }
        interfaces =
            inter.getInterfaces().iterator();
        while ( interfaces.hasNext() ) {
            JavaType tp = (JavaType)interfaces.next();
            cname = tp.getName();
            if ( !tp.getInterfaces().isEmpty() )
                recAddInterfaces(al, tp, aDim);
        }
    }

    /**
     * Lists the class, its superclasses and all their interfaces. An array suffix is split off
     * first and appended to every name: "java.util.List[]" becomes "java.util.List" with aDim
     * "[]". The result is empty when the type cannot be found, including names containing '$'.
     */
    public static ArrayList<String> getJotClassesFromClass(String className,
                                                     CodeEditor codeEditor) {
        ArrayList<String> al = new ArrayList<String>();
        String aDim = "";
        int iArr = className.indexOf('[');
        if ( iArr != -1 ) {
            aDim = className.substring(iArr);
            className = className.substring(0,iArr);
        }
        JavaType jc =
            getJavaType(className, codeEditor.getContext());
        // Each pass adds the current class, its direct superclass and its interface tree, then
        // moves up one superclass until none is left.
        while ( jc != null ) {
            String curName = jc.getName();
            if ( !al.contains(curName) )
                al.add(curName + aDim);
            JavaType sup = jc.getSuperclass();
            if ( sup != null ) {
                curName = sup.getName();
                if ( !al.contains(curName) )
                    al.add(curName + aDim);
            }
            curName = jc.getName();
            recAddInterfaces(al, jc, aDim);
            jc = jc.getSuperclass();
        }
        return al;
    }

    /**
     * Intersects two name lists, treating null as no constraint, so the first call in
     * getSmartContent just takes the other list. The smaller list is iterated and fixes the result
     * order: {A,B,C} with {B,C} gives {B,C}.
     */
    private static ArrayList<String> combineClassesList(ArrayList<String> al1,
                                                 ArrayList<String> al2) {
        if ( al1 == null )
            return al2;
        if ( al2 == null )
            return al1;
        if ( al1.size() > al2.size() ) {
            return combineClassesList(al2, al1);
        }
        ArrayList<String> res = new ArrayList<String>();
        for ( int i = 0; i < al1.size(); i++ ) {
            if ( al2.contains(al1.get(i)) )
                res.add(al1.get(i));
        }
        return res;
    }

    /**
     * Concatenates the selected sources in the fixed order locals, arguments, fields; a name that
     * is shadowed can appear more than once.
     */
    private static ArrayList<JavaVariable> getCurrentJotIdentifierOfType(CodeEditor ce,
                                                          int offset,
                                                          int flags,
                                                          JavaType aClass) {
        ArrayList<JavaVariable> res = new ArrayList<JavaVariable>();
        ArrayList<JavaVariable> toadd;
        if ( (flags & WANT_LOCALS) != 0 ) {
            toadd = getCurrentMethodJotLocalVariables(ce, offset, aClass);
            res.addAll(toadd);
        }
        if ( (flags & WANT_ARGUMENTS) != 0 ) {
            toadd = getCurrentMethodJotParameters(ce, offset, aClass);
            res.addAll(toadd);
        }
        if ( (flags & WANT_FIELDS) != 0 ) {
            toadd = getCurrentMethodJotFields(ce, offset, aClass);
            res.addAll(toadd);
        }
        return res;
    }

    /**
     * Passing a null type filter returns the names of all locals in scope before the cursor.
     */
    public static String[] getCurrentMethodLocals(VariableContext ctx) {
        ArrayList<JavaVariable> jv =
            getCurrentMethodJotLocalVariables(ctx.getInsertionContext().getCodeEditor(),
                                       ctx.getOffset(), null);
        String[] res = new String[jv.size()];
        for ( int i = 0; i < res.length; i++ )
            res[i] = jv.get(i).getName();
        return res;
    }

    /**
     * Keeps the text after the last '.' and then after the last '$': "java.util.Map$Entry" becomes
     * "Entry". A name without either stays whole, because lastIndexOf returns -1 and the substring
     * starts at 0.
     */
    public static String shortClassName(String s) {
        s = s.substring(s.lastIndexOf('.') + 1); // for packages
        s = s.substring(s.lastIndexOf('$') + 1); // for inner classes
        return s;
    }

    /**
     * Only array-typed variables are kept. The third HintChoice argument is 1 for locals, 2 for
     * parameters and 0 for fields.
     */
    public static HintChoice[] getCurrentHintsArraysIdentifiersOfType(VariableContext ctx,
                                                                 String cname) {
        CodeEditor ce = ctx.getInsertionContext().getCodeEditor();
        // A name that cannot be resolved gives a null type, which disables the filter, so all
        // array variables are offered.
        JavaType type =
            getJavaType(cname, ce.getContext());
        ArrayList<HintChoice> res = new ArrayList<HintChoice>();
        ArrayList<JavaVariable> al =
            getCurrentMethodJotLocalVariables(ce, ctx.getOffset(), type);
        for ( JavaVariable var: al ) {
            if ( isArray(var) )
                res.add(new HintChoice(var.getName(),
                                       shortClassName(var.getResolvedType().getName()),
                                       1));
        }
        al = getCurrentMethodJotParameters(ce, ctx.getOffset(), type);
        for ( JavaVariable var: al ) {
            if ( isArray(var) )
                res.add(new HintChoice(var.getName(),
                                       shortClassName(var.getResolvedType().getName()),
                                       2));
        }
        al = getCurrentMethodJotFields(ce, ctx.getOffset(), type);
        for ( JavaVariable var: al ) {
            if ( isArray(var) )
                res.add(new HintChoice(var.getName(),
                                       shortClassName(var.getResolvedType().getName()),
                                       0));
        }
        HintChoice [] result = new HintChoice[res.size()];
        result = res.toArray(result);
        return result;
    }

    /**
     * As with the hint queries, an unresolvable type name yields every local, argument and field
     * in scope.
     */
    public static String[] getCurrentIdentifiersOfType(VariableContext ctx,
                                                       String type) {
        CodeEditor ce = ctx.getInsertionContext().getCodeEditor();
        JavaType jt =
            getJavaType(type, ce.getContext());
        ArrayList<JavaVariable> al =
            getCurrentJotIdentifierOfType(ce, ctx.getOffset(),
                                     WANT_ALL, jt);
        String[] res = new String[al.size()];
        int cur = 0;
        for ( JavaVariable var: al )
            res[cur++] = var.getName();
        return res;
    }

    /**
     * Unlike the array variant, every entry here gets 1 as its third HintChoice argument, and
     * variables with unresolved types are left out because their type name is needed.
     */
    public static HintChoice[] getCurrentHintsIdentifiersOfType(VariableContext ctx,
                                                           String cname) {
        CodeEditor ce = ctx.getInsertionContext().getCodeEditor();
        JavaType type =
            getJavaType(cname, ce.getContext());
        ArrayList<HintChoice> res = new ArrayList<HintChoice>();
        ArrayList<JavaVariable> al =
            getCurrentJotIdentifierOfType(ce, ctx.getOffset(), WANT_ALL,
                                     type);
        for ( JavaVariable var: al ) {
            if ( var.getResolvedType() != null )
                res.add(new HintChoice(var.getName(),
                                       shortClassName(var.getResolvedType().getName()),
                                       1));
        }
        HintChoice [] result = new HintChoice[res.size()];
        result = res.toArray(result);
        return result;
    }

    /**
     * Looks up the variable named by the context parameter and returns the short name of its
     * component type, or "Object" when no variable matches or none is an array.
     */
    public static String getTypeOfArray(VariableContext ctx) {
        CodeEditor ce = ctx.getInsertionContext().getCodeEditor();
        String vname = ctx.getParameter();
        ArrayList<JavaVariable> al =
            getCurrentJotIdentifierOfType(ce, ctx.getOffset(), WANT_ALL,
                                     null);
        // The first match wins, and because locals come before arguments and fields, a local
        // shadows a parameter or field of the same name.
        for ( JavaVariable var: al ) {
            if ( vname.equals(var.getName()) && var.getResolvedType() != null ) {
                JavaType type =
                    var.getResolvedType().getComponentType();
                // A non-array variable has no component type; the search then goes on to later
                // entries with the same name.
                if ( type != null ) {
                    String res = type.getName();
                    int lastpoint = res.lastIndexOf('.');
                    res = res.substring(lastpoint + 1);
                    res = res.substring(res.lastIndexOf('$') + 1);
                    return res;
                }
            }
        }
        return "Object";
    }

    /**
     * Returns the short name of the named variable's own resolved type, found in the same
     * locals-first order, or "Object" when none matches.
     */
    public static String getElementTypeOf(VariableContext ctx) {
        CodeEditor ce = ctx.getInsertionContext().getCodeEditor();
        String parameter = ctx.getParameter();
        ArrayList<JavaVariable> al =
            getCurrentJotIdentifierOfType(ce, ctx.getOffset(), WANT_ALL,
                                     null);
        for ( JavaVariable var: al ) {
            if ( parameter.equals(var.getName()) && var.getResolvedType() != null ) {
                String res = var.getResolvedType().getName();
                int lastpoint = res.lastIndexOf('.');
                res = res.substring(lastpoint + 1);
                res = res.substring(res.lastIndexOf('$') + 1);
                return res;
            }
        }
        return "Object";
    }

    /**
     * Gathers the argument types passed to the given methods on the variable at the cursor and
     * reduces them to the classes and interfaces they all share.
     */
    public static ArrayList<String> getSmartContent(VariableContext ctx,
                                             String[] mnames,
                                             int[] offsets) {
        ArrayList<String> lscl =
            getCurrentAssigns(ctx, mnames, offsets);
        String[] strings = new String[lscl.size()];
        strings = lscl.toArray(strings);
        ArrayList<String> commonClasses = null;
        for ( int i = 0; i < strings.length; i++ ) {
            ArrayList<String> al =
                getJotClassesFromClass(strings[i], ctx.getInsertionContext().getCodeEditor());
            commonClasses = combineClassesList(commonClasses, al);
        }
        // "java.lang.Object" is the fallback only when no types were collected; if types were
        // found but share nothing, an empty list is returned.
        if ( commonClasses == null ) {
            commonClasses = new ArrayList<String>();
            commonClasses.add("java.lang.Object");
        }
        return commonClasses;
    }

    /**
     * Returns the name of a typed argument of a generic class
     * (for example an instance of Set<String>) proposed by container is
     * assigned to the variable in variableContext
     * @param variableContext
     * @param containerInterface the full qualified name of the generic
     * container like java.util.Collection
     * @param parameterIndex the index of the type argument to return
     * @return the fully qualified type name inside the brackets of the generic
     * container or null
     */
    static String getParameterizedElementFromVariable(VariableContext variableContext, String containerInterface, int parameterIndex) {
        // Both the container type and the variable are resolved through the project of the editor
        // context.
        JavaManager manager =
            JavaManager.getJavaManager(variableContext.getInsertionContext().getCodeEditor().getContext().getProject());
        JavaClass containerClass = manager.getClass(containerInterface);
        SourceVariable container =
            TemplateJotUtils.getSourceVariable(variableContext);
        if (container != null && container.getResolvedType() != null && containerClass != null) {
            JavaType containerType = container.getResolvedType();
            // Raw or non-generic variable types give null.
            if (containerType.hasActualTypeArguments()) {
                if (containerClass.isAssignableFrom(containerType)) {
                    // parameterIndex must be below the number of type arguments, or the array
                    // indexing throws. For a variable of type List<String>, container
                    // "java.util.Collection" and index 0, the result is "java.lang.String".
                    JavaType firstType =
                        (JavaType)containerType.getActualTypeArguments().toArray()[parameterIndex];
                    return firstType.getQualifiedName();
                }
                // When the variable's type itself is not assignable to the container, each type in
                // its hierarchy is tried; the index is still applied to the variable's own type
                // arguments.
                for (JavaType interfaceType: containerType.getHierarchy()) {
                    if (containerClass.isAssignableFrom(interfaceType)) {
                        JavaType firstType =
                            (JavaType)containerType.getActualTypeArguments().toArray()[parameterIndex];
                        return firstType.getQualifiedName();
                         }
                }
            }
        }
        return null;
    }

    /**
     * Generates a unique name for a variable of a given type to be
     * instantiated.
     * @param variableContext The pointer in the code editor
     * @param type The type of the declared variable or array.
     * @return The generated name
     */
    static String generateNameFromType(VariableContext variableContext,
                                       String type) {
        String suggest;
        boolean isArray = false;
        // Strips every "[]" pair, so "int[][]" becomes "int" with isArray set and yields "ints".
        while (type.endsWith("[]")) {
            type = type.substring(0, type.length() - 2);
            isArray = true;
        }

                // handle primitives separately

        if (type.equals("String")) {
            if (isArray) suggest = "strings";
            else suggest = "s";
        } else if (type.equals("int")) {
            if (isArray) suggest = type + 's';
            else suggest = "i";
        } else if (type.equals("boolean")) {
            if (isArray) suggest = type + 's';
            else suggest = "b";
        } else if (type.equals("long")) {
            if (isArray) suggest = type + 's';
            else suggest = "l";
        } else if (type.equals("char")) {
            if (isArray) suggest = type + 's';
            else suggest = "c";
        } else if (type.equals("float")) {
            if (isArray) suggest = type + 's';
            else suggest = "v";
        } else if (type.equals("byte")) {
            if (isArray) suggest = type + 's';
            else suggest = "b";
        } else if (type.equals("double")) {
            if (isArray) suggest = type + 's';
            else suggest = "v";
        } else if (type.equals("short")) {
            if (isArray) suggest = type + 's';
            else suggest = "i";
        } else {
            // Any other type name is used as it stands, with "s" added for arrays: "Customer[]"
            // gives "Customers", which getNonDuplicateName lowers to "customers".
            suggest = type;
            if (isArray) suggest = suggest + 's';
        }

        //if there is already a variable with this name, increment the name with a number
        suggest = getNonDuplicateName(suggest, variableContext);

        return suggest;

    }

    /**
     * Returns a name that is not in use, and will not conflict with another names.
     * If the name argument is in use (colliding with other names) then the returned name is the
     * one passed in as name, but with a number appended. Otherwise name is returned.
     * @param name The name to use as a basis for search for another unused name.
     * @param variableContext The pointer in the code editor
     * @return String An unused name
     */
    static String getNonDuplicateName(String name, VariableContext variableContext){
        //first decapitalize the name
        name=decapitalize(name);

        // Holds the names already in use: the method's arguments and the locals declared before
        // the cursor. Fields are not included.
        HashSet localId = new HashSet();

        String[] idlist = getCurrentMethodArguments(variableContext);
        for (int i=0;i < idlist.length;i++) localId.add(idlist[i]);
        idlist = getCurrentMethodLocals(variableContext);
        for (int i=0;i < idlist.length;i++) localId.add(idlist[i]);

        //primitives should be treated separately
        localId.add("float");
        // Reserving the primitive keywords keeps a class such as "Int", lowered to "int", from
        // becoming a variable name; it turns into "int1" instead.
        localId.add("int");
        localId.add("short");
        localId.add("byte");
        localId.add("char");
        localId.add("long");
        localId.add("boolean");
        localId.add("double");

        // The lowest free suffix from 1 is used: if "s" and "s1" are taken, the result is "s2".
        if (localId.contains(name)) {
            int index=1;

            while (localId.contains(name+index)) index++;

            name = name+index;
        }
        //make sure that the chosen name complies with the current project's coding style
        CodingStyleManager csm = CodingStyleManager.getCodingStyleManager();
        CodingStyleOptions styleOptions = csm.getCodingStyleOptions();

        // The style transformation runs after the uniqueness check, so the returned name is
        // whatever the style options make of the unique name.
        name = styleOptions.getLocalVariableName(name);

        return name;
    }

    /**
     * Lowers only the first character: "Customer" gives "customer" and "URL" gives "uRL". The
     * empty string is returned unchanged.
     */
    static String decapitalize(String s) {
        if (s.length() == 0) {
            return s;
        }
        StringBuffer sb = new StringBuffer(s.length());
        sb.append(s.substring(0, 1).toLowerCase());
        sb.append(s.substring(1));
        return sb.toString();
    }

    /**
     * Keeps every character that is not lowercase, so "ArrayList" gives "AL"; digits and symbols
     * are kept as well.
     */
    static String removeLowercaseCharacters(String string){
        String s = "";
        for (int i=0;i<string.length();i++){
            if (!Character.isLowerCase(string.charAt(i))) s+= string.charAt(i);
        }
        return s;
    }
}
