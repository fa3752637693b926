package oracle.jdevimpl.classedits;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdevimpl.java.util.CodeGenUtil;

/**
 * Logic for generating constructors that take the parameters of constructors of
 * the superclass and pass them on to super(...).
 */
class ConstructorsFromSuperState extends AbstractDialogState
{
    // the constructors of the superclass that the class can call, as nodes
    private List<MemberNode> _constructors;

    // the selected constructors
    private MemberNode[] _selection;

    ConstructorsFromSuperState()
    {
        setAccessModifier(AccessModifierEnum.PUBLIC);
    }

    /**
     * Lists the constructors of the superclass that are visible to the class
     * (not private; package private ones only in the same package) and that the
     * class does not already declare with the same parameter types. Each starts
     * selected.
     */
    @Override
    protected void postInitialize()
      throws InitializationException
    {
        SourceClass cls = getOwningClass();

        JavaType superclass = cls.getSuperclass();

        _constructors = new ArrayList<MemberNode>();

        if (superclass == null)
            return;

        for (JavaMethod m : (Collection<JavaMethod>) superclass.getDeclaredConstructors())
        {
            if (m.isPrivate())
                continue;

            if (!m.isPublic() && !m.isProtected() &&
                !superclass.getPackageName().equals(cls.getPackageName()))
                continue;

            if (cls.getDeclaredConstructor(m.getParameterTypes()) != null)
                continue;

            _constructors.add(new MemberNode(m, getSignature(m)));
        }
    }

    /**
     * The constructors to choose from, in the superclass's order.
     */
    List<MemberNode> getConstructors()
    {
        return _constructors;
    }

    void setSelection(MemberNode[] constructors)
    {
        _selection = constructors;
    }

    MemberNode[] getSelection()
    {
        return (_selection != null) ? _selection : new MemberNode[0];
    }

    /**
     * Adds one constructor per selected one inside one source transaction and
     * selects the name of the first in the editor. An empty selection or a failed
     * checkout stops before the source is touched.
     */
    @Override
    void generate()
      throws GenerationException
    {
        MemberNode[] selection = getSelection();

        if (selection.length == 0)
            throw new GenerationException(ClassEditsArb.getString(33));

        if (!checkoutNode())
            throw new GenerationException(ClassEditsArb.getString(81));

        SourceTransaction trans = getSourceTransaction();

        try
        {
            SourceClass cls = getOwningClass();

            SourceMethod first = null;

            for (MemberNode n : selection)
            {
                JavaMethod superCtor = (JavaMethod) n.getMember();

                SourceMethod ctor =
                    ConstructorsFromFieldsState.addConstructor(cls, getAccessModifier());

                if (first == null)
                    first = ctor;

                List<String> args = new ArrayList<String>();
                Set<String> names = new HashSet<String>();

                for (JavaVariable p : superCtor.getParameters())
                {
                    String name = getParameterName(getBaseName(p), names);
                    names.add(name);
                    args.add(name);

                    JavaType type = p.getResolvedType();

                    SourceUtils.addMethodParameter(ctor,
                        (type != null) ? CodeGenUtil.resolveName(type, false) : "java.lang.Object",
                        name);
                }

                for (JavaType e : superCtor.getExceptions())
                    SourceUtils.addThrows(ctor, CodeGenUtil.resolveName(e, false));

                SourceUtils.addStatement(ctor.getBlock(),
                    "super(" + String.join(", ", args) + ");");
            }

            getJavaManager().commitTransaction(trans,
                new TransactionDescriptor(ClassEditsArb.getString(28)));

            // A null transaction marks the commit as done, so the finally block
            // aborts only when something before this point threw.
            trans = null;

            navigateTo(first);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new GenerationException(
                (e.getMessage() != null) ? e.getMessage() : e.toString());
        }
        finally
        {
            if (trans != null)
                trans.abort();
        }
    }

    @Override
    void dispose()
    {
        super.dispose();

        _constructors = null;
        _selection = null;
    }

    /**
     * "(String, Throwable)": the parameter types by their simple names.
     */
    private static String getSignature(JavaMethod ctor)
    {
        List<String> types = new ArrayList<String>();

        for (JavaType t : ctor.getParameterTypes())
            types.add(CodeGenUtil.resolveName(t, true));

        return "(" + String.join(", ", types) + ")";
    }

    /**
     * The parameter's own name, or, where the class file keeps none, one made
     * from its type: "string" for String, "i" for int, "bytes" for byte[].
     */
    static String getBaseName(JavaVariable p)
    {
        if (p.getName() != null && p.getName().length() > 0)
            return p.getName();

        JavaType type = p.getResolvedType();

        if (type == null)
            return "param";

        String name = CodeGenUtil.resolveName(type, true).replace("[]", "");

        if (type.isPrimitive())
            return name.substring(0, 1);

        name = Character.toLowerCase(name.charAt(0)) + name.substring(1);

        return type.isArray() ? name + "s" : name;
    }
}
