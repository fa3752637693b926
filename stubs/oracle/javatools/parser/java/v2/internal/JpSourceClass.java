// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): a
// class, interface or enum declared in source (SourceClass), which is also its model type.
package oracle.javatools.parser.java.v2.internal;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.nodeTypes.NodeWithImplements;
import com.github.javaparser.ast.nodeTypes.NodeWithTypeParameters;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.TypeParameter;
import com.github.javaparser.ast.body.AnnotationDeclaration;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.EnumDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.RecordDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.type.ClassOrInterfaceType;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

final class JpSourceClass extends JpElement implements SourceClass
{
  JpSourceClass(JpFile file, Node node)
  {
    super(file, node, 3);
  }

  private TypeDeclaration<?> td()
  {
    return (TypeDeclaration<?>) _node;
  }

  public String getName() { return td().getNameAsString(); }
  public int getElementKind() { return 3; }
  public SourceElement getSourceElement() { return this; }
  public JavaClass getOwningClass() { return owningClass(); }
  public SourceName getNameElement() { return (SourceName) _file.wrap(td().getName()); }
  public String getPackageName() { return _file.getPackageName(); }
  public boolean isPrimitive() { return false; }
  public boolean isArray() { return false; }
  public int getArrayDimensions() { return 0; }
  public JavaClass getTypeErasure() { return this; }
  public boolean isEnum() { return td() instanceof EnumDeclaration; }

  public boolean isInterface()
  {
    return td() instanceof AnnotationDeclaration ||
      (td() instanceof ClassOrInterfaceDeclaration && ((ClassOrInterfaceDeclaration) td()).isInterface());
  }

  public String getQualifiedName()
  {
    JavaClass outer = getOwningClass();
    if (outer != null)
      return outer.getQualifiedName() + "." + getName();
    String pkg = getPackageName();
    return pkg.isEmpty() ? getName() : pkg + "." + getName();
  }

  public String getVMName()
  {
    JavaClass outer = getOwningClass();
    if (outer != null)
      return outer.getVMName() + "$" + getName();
    String pkg = getPackageName();
    return pkg.isEmpty() ? getName() : pkg.replace('.', '/') + "/" + getName();
  }

  public int getModifiers()
  {
    int mods = modifierBits(td().getModifiers());
    JavaClass outer = getOwningClass();
    if (isInterface())
      mods |= Modifier.INTERFACE | Modifier.ABSTRACT;
    if (td() instanceof com.github.javaparser.ast.body.AnnotationDeclaration)
      mods |= 0x2000;
    if (outer != null && (outer.isInterface() || isInterface() || isEnum() || td() instanceof RecordDeclaration))
      mods |= Modifier.STATIC;
    if (outer != null && outer.isInterface())
      mods |= Modifier.PUBLIC;
    return mods;
  }
  public String getUniqueIdentifier() { return getQualifiedName(); }
  public Collection<JavaType> getHierarchy() { return hierarchy(this); }
  public boolean isAssignableFrom(JavaType type) { return assignable(this, type); }
  public boolean hasActualTypeArguments() { return false; }
  public Collection<JavaType> getActualTypeArguments() { return new ArrayList<JavaType>(); }
  public JavaType getComponentType() { return null; }

  public boolean hasTypeParameters()
  {
    return td() instanceof NodeWithTypeParameters && !((NodeWithTypeParameters<?>) td()).getTypeParameters().isEmpty();
  }

  /** The class's header parts (annotations, name, clauses), then its body. */
  @Override
  public SourceElement[] getContainedElements()
  {
    int bodyStart = bodyStart();
    List<Node> nodes = new ArrayList<Node>();
    for (Node c : td().getChildNodes())
      if (!(c instanceof BodyDeclaration) && c.getRange().isPresent() && _file.offset(c.getRange().get().end) < bodyStart)
        addContained(nodes, c);
    SourceElement[] header = wrapAll(nodes);
    SourceElement[] all = java.util.Arrays.copyOf(header, header.length + 1);
    all[header.length] = new ClassBody(this);
    return all;
  }

  private int bodyStart()
  {
    return _file.text().indexOf('{', _file.offset(td().getName().getRange().get().end));
  }

  /** The braces of a class and its members (JavaParser has no node for them). */
  static final class ClassBody extends JpElement implements SourceClassBody
  {
    private final JpSourceClass _class;

    ClassBody(JpSourceClass cls)
    {
      super(cls._file, cls._node, 4);
      _class = cls;
    }

    @Override
    public SourceElement getParent() { return _class; }
    @Override
    public int getStartOffset() { return _class.bodyStart(); }
    @Override
    public int getEndOffset() { return _class.getEndOffset(); }
    @Override
    public String getText() { return _file.text().substring(getStartOffset(), getEndOffset()); }

    @Override
    public SourceElement[] getContainedElements()
    {
      List<Node> nodes = new ArrayList<Node>();
      for (BodyDeclaration<?> b : _class.td().getMembers())
        addContained(nodes, b);
      if (_class.td() instanceof EnumDeclaration)
        for (Node c : ((EnumDeclaration) _class.td()).getEntries())
          addContained(nodes, c);
      return wrapAll(nodes);
    }
  }

  /** True when a value of type from can be assigned to a variable of type to (by erasure). */
  static boolean assignable(JavaType to, JavaType from)
  {
    if (to == null || from == null)
      return false;
    String name = to.getQualifiedName();
    if (name.equals(from.getQualifiedName()))
      return true;
    if (to.isPrimitive() || from.isPrimitive())
      return false;
    if (from.isArray())
      return to.isArray() ? assignable(to.getComponentType(), from.getComponentType()) :
        name.equals("java.lang.Object") || name.equals("java.lang.Cloneable") || name.equals("java.io.Serializable");
    if (to.isArray())
      return false;
    if (name.equals("java.lang.Object"))
      return true;
    for (JavaType t : from.getHierarchy())
      if (t.getQualifiedName().equals(name))
        return true;
    return false;
  }

  public JavaType getSuperclass()
  {
    JpProject project = _file.project();
    if (isInterface())
      return null;
    if (isEnum())
      return project.getClass("java.lang.Enum");
    if (td() instanceof RecordDeclaration)
      return project.getClass("java.lang.Record");
    ClassOrInterfaceDeclaration c = (ClassOrInterfaceDeclaration) td();
    if (c.getExtendedTypes().isEmpty())
      return project.getClass("java.lang.Object");
    JavaType t = resolve(c.getExtendedTypes(0));
    return t != null ? t : new JpCompiledType.UnresolvedType(project, c.getExtendedTypes(0).getNameWithScope());
  }

  public Collection<JavaField> getDeclaredFields()
  {
    List<JavaField> list = new ArrayList<JavaField>();
    for (BodyDeclaration<?> b : td().getMembers())
      if (b instanceof FieldDeclaration)
        for (VariableDeclarator v : ((FieldDeclaration) b).getVariables())
          list.add((JavaField) _file.wrap(v));
    return list;
  }

  public JavaField getDeclaredField(String name)
  {
    for (JavaField f : getDeclaredFields())
      if (f.getName().equals(name))
        return f;
    return null;
  }

  public Collection<JavaMethod> getDeclaredMethods()
  {
    List<JavaMethod> list = new ArrayList<JavaMethod>();
    for (BodyDeclaration<?> b : td().getMembers())
      if (b instanceof CallableDeclaration && !(b instanceof com.github.javaparser.ast.body.ConstructorDeclaration) ||
          b instanceof com.github.javaparser.ast.body.AnnotationMemberDeclaration)
        list.add((JavaMethod) _file.wrap(b));
    return list;
  }

  public Collection<JavaMethod> getDeclaredConstructors()
  {
    List<JavaMethod> list = new ArrayList<JavaMethod>();
    for (BodyDeclaration<?> b : td().getMembers())
      if (b instanceof ConstructorDeclaration)
        list.add((JavaMethod) _file.wrap(b));
    return list;
  }

  public void print(Writer out, int flags)
  {
    StringBuilder sb = new StringBuilder(getName());
    if (td() instanceof NodeWithTypeParameters && !((NodeWithTypeParameters<?>) td()).getTypeParameters().isEmpty())
    {
      sb.append('<');
      NodeList<TypeParameter> params = ((NodeWithTypeParameters<?>) td()).getTypeParameters();
      for (int i = 0; i < params.size(); i++)
        sb.append(i > 0 ? ", " : "").append(params.get(i).toString());
      sb.append('>');
    }
    try
    {
      out.write(sb.toString());
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  /** The supertypes of a type: its superclasses up to java.lang.Object, then the interfaces. */
  static Collection<JavaType> hierarchy(JavaType type)
  {
    List<JavaType> list = new ArrayList<JavaType>();
    java.util.Set<String> seen = new java.util.HashSet<String>();
    seen.add(type.getQualifiedName());
    List<JavaType> classes = new ArrayList<JavaType>();
    classes.add(type);
    for (JavaType t = type.getSuperclass(); t != null && seen.add(t.getQualifiedName()); t = t.getSuperclass())
    {
      list.add(t);
      classes.add(t);
    }
    List<JavaType> pending = new ArrayList<JavaType>();
    for (JavaType c : classes)
      pending.addAll(c.getInterfaces());
    while (!pending.isEmpty())
    {
      JavaType t = pending.remove(0);
      if (seen.add(t.getQualifiedName()))
      {
        list.add(t);
        pending.addAll(t.getInterfaces());
      }
    }
    return list;
  }

  public JavaMethod getDeclaredMethod(String name, JavaType[] parameterTypes)
  {
    return findMethod(getDeclaredMethods(), name, parameterTypes);
  }

  public JavaMethod getDeclaredConstructor(JavaType[] parameterTypes)
  {
    return findMethod((Collection<JavaMethod>) getDeclaredConstructors(), getName(), parameterTypes);
  }

  public SourceMethod getSourceMethod(String name, JavaType[] parameterTypes)
  {
    JavaMethod m = getDeclaredMethod(name, parameterTypes);
    return m instanceof SourceMethod ? (SourceMethod) m : null;
  }

  public SourceMethod getSourceConstructor(JavaType[] parameterTypes)
  {
    JavaMethod m = getDeclaredConstructor(parameterTypes);
    return m instanceof SourceMethod ? (SourceMethod) m : null;
  }

  public Collection<JavaClass> getDeclaredClasses()
  {
    List<JavaClass> list = new ArrayList<JavaClass>();
    for (BodyDeclaration<?> b : td().getMembers())
      if (b instanceof TypeDeclaration)
        list.add((JavaClass) _file.wrap(b));
    return list;
  }

  public Collection<JavaMethod> getMethods()
  {
    return JpMembers.methods(this);
  }

  public Collection<JavaType> getInterfaces()
  {
    List<JavaType> list = new ArrayList<JavaType>();
    for (ClassOrInterfaceType t : interfaceTypes())
    {
      JavaType r = resolve(t);
      list.add(r != null ? r : new JpCompiledType.UnresolvedType(_file.project(), t.getNameWithScope()));
    }
    return list;
  }

  public List<SourceTypeReference> getSourceInterfaces()
  {
    return new JpMembers.InterfaceList(_file, interfaceTypes());
  }

  private NodeList<ClassOrInterfaceType> interfaceTypes()
  {
    if (td() instanceof ClassOrInterfaceDeclaration)
    {
      ClassOrInterfaceDeclaration c = (ClassOrInterfaceDeclaration) td();
      return c.isInterface() ? c.getExtendedTypes() : c.getImplementedTypes();
    }
    if (td() instanceof EnumDeclaration)
      return ((EnumDeclaration) td()).getImplementedTypes();
    if (td() instanceof RecordDeclaration)
      return ((RecordDeclaration) td()).getImplementedTypes();
    return new NodeList<ClassOrInterfaceType>();
  }

  public void setTypeKind(int kind)
  {
    TypeDeclaration<?> old = td();
    NodeList<com.github.javaparser.ast.Modifier> mods = old.getModifiers();
    String name = old.getNameAsString();
    NodeList<ClassOrInterfaceType> supers = new NodeList<ClassOrInterfaceType>();
    if (old instanceof ClassOrInterfaceDeclaration)
      supers.addAll(((ClassOrInterfaceDeclaration) old).getExtendedTypes());
    supers.addAll(interfaceTypes());
    TypeDeclaration<?> now;
    if (kind == 1 || kind == 0)
    {
      ClassOrInterfaceDeclaration c = new ClassOrInterfaceDeclaration(mods, kind == 1, name);
      if (kind == 1)
        c.setExtendedTypes(supers);
      now = c;
    }
    else if (kind == 2)
      now = new EnumDeclaration(mods, name).setImplementedTypes(interfaceTypes());
    else
      now = new AnnotationDeclaration(mods, name);
    for (BodyDeclaration<?> m : old.getMembers())
      now.addMember(m.clone());
    old.replace(now);
    _file.rewrap(old, now, this);
  }

  /** The method with that name and exactly those parameter types (compared by erasure). */
  static JavaMethod findMethod(Collection<JavaMethod> methods, String name, JavaType[] parameterTypes)
  {
    for (JavaMethod m : methods)
    {
      if (!m.getName().equals(name))
        continue;
      JavaType[] types = m.getParameterTypes();
      if (types.length != parameterTypes.length)
        continue;
      boolean same = true;
      for (int i = 0; i < types.length && same; i++)
        same = types[i] != null && parameterTypes[i] != null &&
          types[i].getQualifiedName().equals(parameterTypes[i].getQualifiedName());
      if (same)
        return m;
    }
    return null;
  }
}
