package oracle.jdevimpl.classedits;

import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdevimpl.java.util.CodeGenUtil;

/**
 * Logic for generating a constructor that takes one parameter per selected
 * field, in the selected order, and assigns each field from its parameter.
 */
class ConstructorsFromFieldsState extends FieldSelectionState
{
    /**
     * The fields are those of the owning class (see FieldSelectionState); the
     * constructor is public unless the dialog's scope says otherwise.
     */
    ConstructorsFromFieldsState()
    {
        setAccessModifier(AccessModifierEnum.PUBLIC);
    }

    /**
     * Appends an empty constructor with the given access to cls.
     */
    static SourceMethod addConstructor(SourceClass cls, AccessModifierEnum access)
    {
        String modifiers = Modifier.toString(access.getModifierValue());

        SourceMethod ctor = (SourceMethod) cls.getOwningSourceFile().getFactory().createMemberFromText(
            (modifiers.length() > 0 ? modifiers + " " : "") + cls.getName() + "() {\n}");
        ctor.addSelf(cls);

        return ctor;
    }

    /**
     * Adds the constructor inside one source transaction and selects its name in
     * the editor. An empty selection or a failed checkout stops before the source
     * is touched.
     */
    @Override
    void generate()
      throws GenerationException
    {
        MemberNode[] selection = getSelection();

        if (selection.length == 0)
            throw new GenerationException(ClassEditsArb.getString(22));

        if (!checkoutNode())
            throw new GenerationException(ClassEditsArb.getString(81));

        SourceTransaction trans = getSourceTransaction();

        try
        {
            SourceClass cls = getOwningClass();

            SourceMethod ctor = addConstructor(cls, getAccessModifier());

            Set<String> names = new HashSet<String>();

            for (MemberNode n : selection)
            {
                JavaField field = (JavaField) n.getMember();

                String param = getParameterName(field.getName(), names);
                names.add(param);

                SourceUtils.addMethodParameter(ctor, CodeGenUtil.resolveName(field, false), param);

                // a static field is assigned through the class, as the static setters do
                String target = (field.isStatic() ? cls.getName() : "this") + "." + field.getName();

                SourceUtils.addAssignStatement(ctor.getBlock(), target, param);
            }

            getJavaManager().commitTransaction(trans,
                new TransactionDescriptor(ClassEditsArb.getString(20)));

            // A null transaction marks the commit as done, so the finally block
            // aborts only when something before this point threw.
            trans = null;

            navigateTo(ctor);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new GenerationException(e.toString());
        }
        finally
        {
            if (trans != null)
                trans.abort();
        }
    }
}
