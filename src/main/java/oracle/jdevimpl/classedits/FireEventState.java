package oracle.jdevimpl.classedits;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.java.util.CodeGenUtil;

/**
 * Logic for generating event notification for an EventListener interface: a
 * list of listeners, add and remove methods for it, and a fire method per
 * method of the listener.
 */
class FireEventState extends AbstractDialogState
{
    private static final String EVENT_LISTENER = "java.util.EventListener";

    // the fully qualified names of the listener types offered
    private DefaultListModel<String> _listModel;

    // the chosen listener type (a name from the list), or null
    private Object _selectedEventClass;

    /**
     * Offers the EventListener interfaces declared in the project's source path.
     */
    @Override
    protected void postInitialize()
      throws InitializationException
    {
        _listModel = new DefaultListModel<String>();

        JavaClass listener = getJavaManager().getClass(EVENT_LISTENER);

        if (listener == null)
            throw new InitializationException(ClassEditsArb.getString(79));

        for (String name : getSourceClassNames())
        {
            JavaClass cls = getJavaManager().getClass(name);

            if (cls != null && isEventListener(listener, cls))
                _listModel.addElement(name);
        }
    }

    ListModel getListModel()
    {
        return _listModel;
    }

    /**
     * The class browser offers only EventListener interfaces.
     */
    ClassPackageBrowserFilterV2 getEventListenerFilter()
    {
        final JavaClass listener = getJavaManager().getClass(EVENT_LISTENER);

        return new ClassPackageBrowserFilterV2()
        {
            public boolean acceptPackage(String packageName)
            {
                return true;
            }

            public boolean acceptClass(JavaClass cls)
            {
                return listener != null && isEventListener(listener, cls);
            }
        };
    }

    /**
     * Adds the listener type to the list, unless it is there already.
     *
     * @return its index in the list, or -1 for an empty name
     */
    int addEventItem(String fqName)
    {
        if (fqName == null || fqName.trim().length() == 0)
            return -1;

        fqName = fqName.trim();

        if (!_listModel.contains(fqName))
            _listModel.addElement(fqName);

        return _listModel.indexOf(fqName);
    }

    /**
     * The listener type chosen in the list; null when none is.
     */
    void setSelectedEventClass(Object eventClass)
    {
        _selectedEventClass = eventClass;
    }

    /**
     * Adds to the class, inside one source transaction, what is not there yet of:
     * the listener list, the add and remove methods and a fire method per
     * listener method; then selects the first new method in the editor.
     */
    @Override
    void generate()
      throws GenerationException
    {
        if (_selectedEventClass == null)
            throw new GenerationException(ClassEditsArb.getString(77));

        JavaClass listener = getJavaManager().getClass(EVENT_LISTENER);

        if (listener == null)
            throw new GenerationException(ClassEditsArb.getString(79));

        String listenerName = _selectedEventClass.toString();

        JavaClass listenerType = getJavaManager().getClass(listenerName);

        if (listenerType == null || !isEventListener(listener, listenerType))
            throw new GenerationException(ClassEditsArb.format(78, listenerName));

        if (!checkoutNode())
            throw new GenerationException(ClassEditsArb.getString(81));

        SourceTransaction trans = getSourceTransaction();

        try
        {
            SourceClass cls = getOwningClass();

            String qName = listenerType.getQualifiedName();
            String simpleName = listenerType.getName();
            String fieldName = Character.toLowerCase(simpleName.charAt(0)) +
                simpleName.substring(1) + "s";

            if (cls.getDeclaredField(fieldName) == null)
            {
                SourceUtils.addImport(getSourceFile(), "java.util.concurrent.CopyOnWriteArrayList");
                SourceUtils.addField(cls, "java.util.List<" + qName + ">", fieldName,
                    Modifier.PRIVATE | Modifier.FINAL | Modifier.TRANSIENT,
                    "new CopyOnWriteArrayList<>()");
            }

            List<SourceMethod> added = new ArrayList<SourceMethod>();

            addListenerMethod(cls, "add" + simpleName, qName, fieldName + ".add(l);", added);
            addListenerMethod(cls, "remove" + simpleName, qName, fieldName + ".remove(l);", added);

            for (JavaMethod m : getListenerMethods(listenerType))
                addFireMethod(cls, m, qName, fieldName, added);

            getJavaManager().commitTransaction(trans,
                new TransactionDescriptor(ClassEditsArb.getString(72)));

            // A null transaction marks the commit as done, so the finally block
            // aborts only when something before this point threw.
            trans = null;

            if (added.size() > 0)
                navigateTo(added.get(0));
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

    @Override
    void dispose()
    {
        super.dispose();

        _listModel = null;
        _selectedEventClass = null;
    }

    /**
     * "public void name(Listener l) { statement }", unless the class has it.
     */
    private void addListenerMethod(SourceClass cls, String name, String qName,
                                   String statement, List<SourceMethod> added)
    {
        if (SourceUtils.getMethod(cls, name, new String[] { qName }) != null)
            return;

        SourceMethod method = SourceUtils.addMethod(cls, "void", name, Modifier.PUBLIC);
        SourceUtils.addMethodParameter(method, qName, "l");
        SourceUtils.addStatement(method.getBlock(), statement);

        added.add(method);
    }

    /**
     * "protected void fireName(params) { for (Listener l : list) l.name(params); }",
     * unless the class has it.
     */
    private void addFireMethod(SourceClass cls, JavaMethod listenerMethod, String qName,
                               String fieldName, List<SourceMethod> added)
    {
        String name = listenerMethod.getName();
        String fireName = "fire" + Character.toUpperCase(name.charAt(0)) + name.substring(1);

        List<String> types = new ArrayList<String>();
        for (JavaVariable p : listenerMethod.getParameters())
            types.add(p.getResolvedType() != null ?
                CodeGenUtil.resolveName(p.getResolvedType(), false) : "java.lang.Object");

        if (SourceUtils.getMethod(cls, fireName, types.toArray(new String[types.size()])) != null)
            return;

        SourceMethod method = SourceUtils.addMethod(cls, "void", fireName, Modifier.PROTECTED);

        List<String> args = new ArrayList<String>();
        Set<String> names = new HashSet<String>();
        // the loop variable
        names.add("l");

        int i = 0;
        for (JavaVariable p : listenerMethod.getParameters())
        {
            String param = getParameterName(ConstructorsFromSuperState.getBaseName(p), names);
            names.add(param);
            args.add(param);

            SourceUtils.addMethodParameter(method, types.get(i++), param);
        }

        // the listener type as the parameters of the add method write it
        SourceUtils.addMethodParameter(method, qName, "l");
        List<JavaVariable> params = new ArrayList<JavaVariable>(method.getParameters());
        SourceVariable loopVar = (SourceVariable) params.get(params.size() - 1).getSourceElement();
        String typeText = loopVar.getSourceType().getText();
        loopVar.removeSelf();

        for (JavaType e : listenerMethod.getExceptions())
            SourceUtils.addThrows(method, CodeGenUtil.resolveName(e, false));

        SourceUtils.addStatement(method.getBlock(),
            "for (" + typeText + " l : " + fieldName + ") {\n" +
            "l." + name + "(" + String.join(", ", args) + ");\n}");

        added.add(method);
    }

    /**
     * The methods of the listener interface and of the interfaces it extends,
     * static ones left out.
     */
    private static List<JavaMethod> getListenerMethods(JavaType listenerType)
    {
        List<JavaMethod> methods = new ArrayList<JavaMethod>();

        for (JavaMethod m : listenerType.getDeclaredMethods())
            if (!m.isConstructor() && !m.isStatic() && !m.isPrivate())
                methods.add(m);

        for (JavaType i : listenerType.getInterfaces())
            methods.addAll(getListenerMethods(i));

        return methods;
    }

    private static boolean isEventListener(JavaClass listener, JavaClass cls)
    {
        return cls.isInterface() && listener.isAssignableFrom(cls) &&
            !cls.getQualifiedName().equals(EVENT_LISTENER);
    }

    /**
     * The fully qualified names of the classes in the project's source path, by
     * their file names, sorted.
     */
    private Set<String> getSourceClassNames()
    {
        Set<String> names = new TreeSet<String>();

        Iterator i = PathsConfiguration.getInstance(getProject()).getSourcePath().iterator();
        while (i.hasNext())
        {
            final Path root = URLFileSystem.toPath((URL) i.next());
            if (!Files.isDirectory(root))
                continue;

            try (Stream<Path> files = Files.walk(root))
            {
                files.filter(p -> p.toString().endsWith(".java")).forEach(p -> {
                    String rel = root.relativize(p).toString();
                    names.add(rel.substring(0, rel.length() - 5).replace(File.separatorChar, '.'));
                });
            }
            catch (IOException e)
            {
                // an unreadable folder adds no classes
            }
        }

        return names;
    }
}
