// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): the
// types that have no source in the project (primitives, arrays, library and JDK classes).
package oracle.javatools.parser.java.v2.internal;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.github.javaparser.resolution.declarations.ResolvedConstructorDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedFieldDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedMethodLikeDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedParameterDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedMethodDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedMethodLikeDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedParameterDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedReferenceTypeDeclaration;
import com.github.javaparser.resolution.types.ResolvedReferenceType;
import com.github.javaparser.resolution.types.ResolvedType;
import com.github.javaparser.symbolsolver.reflectionmodel.ReflectionMethodDeclaration;
import com.github.javaparser.symbolsolver.resolution.typesolvers.ReflectionTypeSolver;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaLocalVariable;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.SourceElement;

public abstract class JpCompiledType implements JavaClass
{
  final JpProject _project;

  JpCompiledType(JpProject project)
  {
    _project = project;
  }

  public int getElementKind() { return 3; }
  public SourceElement getSourceElement() { return null; }
  public JavaClass getOwningClass() { return null; }
  public String getVMName() { return getQualifiedName(); }
  public String getPackageName() { return ""; }
  public String getName() { return getQualifiedName(); }
  public boolean isInterface() { return false; }
  public boolean isEnum() { return false; }
  public boolean isPrimitive() { return false; }
  public boolean isArray() { return false; }
  public int getArrayDimensions() { return 0; }
  public JavaClass getTypeErasure() { return this; }
  public JavaType getSuperclass() { return null; }
  public Collection<JavaField> getDeclaredFields() { return Collections.emptyList(); }
  public Collection<JavaMethod> getDeclaredMethods() { return Collections.emptyList(); }
  public Collection<JavaClass> getDeclaredClasses() { return Collections.emptyList(); }
  public Collection<JavaType> getInterfaces() { return Collections.emptyList(); }
  public boolean hasTypeParameters() { return false; }
  public Collection<JavaMethod> getMethods() { return JpMembers.methods(this); }
  public JavaElement getOwner() { return getOwningClass(); }
  public String getDescriptor() { return JpResolve.descriptor(this); }
  public String getTypeSignature() { return getDescriptor(); }
  public boolean isAssignableFrom(JavaType subject) { return JpResolve.isAssignable(this, subject); }
  public Collection getHierarchy() { return JpResolve.hierarchy(this); }
  public Collection getDeclaredConstructors() { return Collections.emptyList(); }
  public JavaType getComponentType() { return null; }
  public boolean isMemberClass() { return false; }
  public JavaMethod getClinitMethod() { return null; }
  public Collection getAnnotations() { return Collections.emptyList(); }
  public Collection getTypeParameters() { return Collections.emptyList(); }
  public String getUniqueIdentifier() { return getQualifiedName(); }
  public boolean hasActualTypeArguments() { return false; }
  public Collection<JavaType> getActualTypeArguments() { return Collections.emptyList(); }

  public JavaField getDeclaredField(String name)
  {
    for (JavaField f : getDeclaredFields())
      if (f.getName().equals(name))
        return f;
    return null;
  }

  public JavaMethod getDeclaredMethod(String name, JavaType[] parameterTypes)
  {
    return JpSourceClass.findMethod(getDeclaredMethods(), name, parameterTypes);
  }

  public JavaMethod getDeclaredConstructor(JavaType[] parameterTypes)
  {
    return JpSourceClass.findMethod((Collection<JavaMethod>) getDeclaredConstructors(), getName(), parameterTypes);
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof JpCompiledType && ((JpCompiledType) o).getQualifiedName().equals(getQualifiedName());
  }

  @Override
  public int hashCode()
  {
    return getQualifiedName().hashCode();
  }

  @Override
  public String toString()
  {
    return getQualifiedName();
  }

  /** A type known only by its source text. */
  static final class UnresolvedType extends JpCompiledType
  {
    private final String _text;
    UnresolvedType(JpProject project, String text) { super(project); _text = text; }
    public String getQualifiedName() { return _text; }
    public int getModifiers() { return 0; }
  }

  static final class PrimitiveType extends JpCompiledType
  {
    private final String _name;
    PrimitiveType(JpProject project, String name) { super(project); _name = name; }
    public String getQualifiedName() { return _name; }
    public boolean isPrimitive() { return true; }
    public int getModifiers() { return Modifier.PUBLIC | Modifier.FINAL | Modifier.ABSTRACT; }
  }

  static final class ArrayType extends JpCompiledType
  {
    private final JavaClass _component;
    private final int _dims;

    ArrayType(JpProject project, JavaClass component, int dims)
    {
      super(project);
      // an array of arrays is one array type with more dimensions
      _component = component.isArray() ? ((ArrayType) component)._component : component;
      _dims = dims + component.getArrayDimensions();
    }

    public String getQualifiedName() { return _component.getQualifiedName() + "[]".repeat(_dims); }
    public String getName() { return _component.getName() + "[]".repeat(_dims); }
    public boolean isArray() { return true; }
    public int getArrayDimensions() { return _dims; }
    public int getModifiers() { return Modifier.PUBLIC | Modifier.FINAL | Modifier.ABSTRACT; }
    public JavaType getSuperclass() { return _project.getClass("java.lang.Object"); }
    JavaClass component() { return _component; }

    public JavaType getComponentType()
    {
      return _dims == 1 ? _component : new ArrayType(_project, _component, _dims - 1);
    }
  }

  /** A generic class with type arguments ("List<String>"); otherwise the class itself. */
  static final class Parameterized extends JpCompiledType
  {
    private final JavaClass _class;
    private final List<JavaType> _arguments;

    Parameterized(JpProject project, JavaClass cls, List<JavaType> arguments)
    {
      super(project);
      _class = cls;
      _arguments = arguments;
    }

    public String getQualifiedName() { return _class.getQualifiedName(); }
    public String getName() { return _class.getName(); }
    public String getPackageName() { return _class.getPackageName(); }
    public String getVMName() { return _class.getVMName(); }
    public int getModifiers() { return _class.getModifiers(); }
    public boolean isInterface() { return _class.isInterface(); }
    public boolean isEnum() { return _class.isEnum(); }
    public SourceElement getSourceElement() { return _class.getSourceElement(); }
    public JavaClass getOwningClass() { return _class.getOwningClass(); }
    public JavaClass getTypeErasure() { return _class; }
    public JavaType getSuperclass() { return _class.getSuperclass(); }
    public Collection<JavaType> getInterfaces() { return _class.getInterfaces(); }
    public Collection<JavaField> getDeclaredFields() { return _class.getDeclaredFields(); }
    public Collection<JavaMethod> getDeclaredMethods() { return _class.getDeclaredMethods(); }
    public Collection<JavaMethod> getDeclaredConstructors() { return _class.getDeclaredConstructors(); }
    public Collection<JavaClass> getDeclaredClasses() { return _class.getDeclaredClasses(); }
    public boolean hasTypeParameters() { return _class.hasTypeParameters(); }
    public boolean hasActualTypeArguments() { return true; }
    public Collection<JavaType> getActualTypeArguments() { return _arguments; }
  }

  /** A library or JDK class, read through the symbol solver. */
  static final class ClassType extends JpCompiledType
  {
    private final ResolvedReferenceTypeDeclaration _decl;

    ClassType(JpProject project, ResolvedReferenceTypeDeclaration decl)
    {
      super(project);
      _decl = decl;
    }

    public String getQualifiedName() { return _decl.getQualifiedName(); }
    public String getName() { return _decl.getName(); }
    public String getPackageName() { return _decl.getPackageName(); }
    public boolean isInterface() { return _decl.isInterface() || _decl.isAnnotation(); }
    public boolean isEnum() { return _decl.isEnum(); }
    public boolean hasTypeParameters() { return !_decl.getTypeParameters().isEmpty(); }
    public Collection getAnnotations() { return annotations(_project, loaded()); }

    /** The class as it loads here (from the JDK), or null. */
    Class<?> loaded()
    {
      try
      {
        return Class.forName(getVMName().replace('/', '.'), false, ClassLoader.getSystemClassLoader());
      }
      catch (Throwable e)
      {
        return null;
      }
    }

    public String getVMName()
    {
      String pkg = getPackageName();
      String cls = _decl.getClassName().replace('.', '$');
      return pkg.isEmpty() ? cls : pkg.replace('.', '/') + "/" + cls;
    }

    public int getModifiers()
    {
      if (loaded() != null)
        return loaded().getModifiers();
      int mods = _decl instanceof com.github.javaparser.resolution.declarations.HasAccessSpecifier ?
        accessBits(((com.github.javaparser.resolution.declarations.HasAccessSpecifier) _decl).accessSpecifier()) : Modifier.PUBLIC;
      if (_decl.isInterface())
        mods |= Modifier.INTERFACE | Modifier.ABSTRACT;
      return mods;
    }

    public JavaType getSuperclass()
    {
      if (!_decl.isClass())
        return _decl.isEnum() ? _project.getClass("java.lang.Enum") : null;
      return _decl.asClass().getSuperClass().map(t -> generic(_project, t)).orElse(null);
    }

    public Collection<JavaMethod> getDeclaredMethods()
    {
      List<JavaMethod> list = new ArrayList<JavaMethod>();
      if (_decl.isAnnotation())
      {
        // an annotation type's elements, which the symbol solver does not list
        for (java.lang.reflect.Method m : loaded() == null ? new java.lang.reflect.Method[0] : loaded().getDeclaredMethods())
          list.add(new CompiledMethod(this, new ReflectionMethodDeclaration(m, new ReflectionTypeSolver())));
        return list;
      }
      for (ResolvedMethodDeclaration m : _decl.getDeclaredMethods())
        list.add(new CompiledMethod(this, m));
      return list;
    }

    public Collection<JavaType> getInterfaces()
    {
      List<JavaType> list = new ArrayList<JavaType>();
      try
      {
        List<com.github.javaparser.resolution.types.ResolvedReferenceType> types =
          _decl.isInterface() ? _decl.asInterface().getInterfacesExtended() :
          _decl.isClass() ? _decl.asClass().getInterfaces() :
          _decl.isEnum() ? _decl.asEnum().getAncestors() : java.util.Collections.emptyList();
        for (com.github.javaparser.resolution.types.ResolvedReferenceType t : types)
        {
          JavaType c = generic(_project, t);
          if (c.isInterface())
            list.add(c);
        }
      }
      catch (RuntimeException e)
      {
        // an unresolvable supertype is left out
      }
      return list;
    }

    public boolean isMemberClass()
    {
      return _decl.containerType().isPresent();
    }

    public Collection getTypeParameters()
    {
      List list = new ArrayList();
      for (com.github.javaparser.resolution.declarations.ResolvedTypeParameterDeclaration tp : _decl.getTypeParameters())
        list.add(compiledTypeVariable(_project, tp, this));
      return list;
    }

    public Collection<JavaField> getDeclaredFields()
    {
      List<JavaField> list = new ArrayList<JavaField>();
      for (ResolvedFieldDeclaration f : _decl.getDeclaredFields())
        list.add(new CompiledField(this, f));
      return list;
    }

    public Collection<JavaMethod> getDeclaredConstructors()
    {
      List<JavaMethod> list = new ArrayList<JavaMethod>();
      try
      {
        for (ResolvedConstructorDeclaration c : _decl.getConstructors())
          list.add(new CompiledConstructor(this, c));
      }
      catch (RuntimeException e)
      {
        // a declaration that cannot list its constructors has none here
      }
      return list;
    }
  }

  static int accessBits(com.github.javaparser.ast.AccessSpecifier a)
  {
    switch (a)
    {
      case PUBLIC: return Modifier.PUBLIC;
      case PROTECTED: return Modifier.PROTECTED;
      case PRIVATE: return Modifier.PRIVATE;
      default: return 0;
    }
  }

  /** The model type of a resolved type, or null. */
  static JavaType typeOf(JpProject project, ResolvedType t)
  {
    try
    {
      return project.getClass(t.erasure().describe());
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  /** The model type of a resolved type as declared: its type arguments, wildcards and type variables kept. */
  static JavaType generic(JpProject project, ResolvedType t)
  {
    if (t.isTypeVariable())
      return compiledTypeVariable(project, t.asTypeParameter(), null);
    if (t.isWildcard())
      return new Wildcard(project, t.asWildcard().isBounded() ? generic(project, t.asWildcard().getBoundedType()) : null,
                          t.asWildcard().isSuper());
    if (t.isArray())
      return new ArrayType(project, (JavaClass) generic(project, t.asArrayType().getComponentType()), 1);
    JavaType c = typeOf(project, t);
    if (c == null)
      return new UnresolvedType(project, t.describe());
    List<JavaType> arguments = new ArrayList<JavaType>();
    for (ResolvedType a : t.isReferenceType() ? t.asReferenceType().typeParametersValues() : Collections.<ResolvedType>emptyList())
      arguments.add(generic(project, a));
    return arguments.isEmpty() ? c : new Parameterized(project, (JavaClass) c, arguments);
  }

  abstract static class CompiledMember
  {
    final ClassType _owner;
    CompiledMember(ClassType owner) { _owner = owner; }
    public JavaClass getOwningClass() { return _owner; }
    public JavaElement getOwner() { return _owner; }
    public Collection getAnnotations() { return annotations(_owner._project, reflected()); }
    public Collection getTypeParameters() { return Collections.emptyList(); }
    public SourceElement getSourceElement() { return null; }
    public abstract int getModifiers();
    /** The member as reflection finds it in the class where it loads, or null. */
    abstract java.lang.reflect.AnnotatedElement reflected();
  }

  static Collection annotations(JpProject project, java.lang.reflect.AnnotatedElement e)
  {
    List list = new ArrayList();
    for (java.lang.annotation.Annotation a : e == null ? new java.lang.annotation.Annotation[0] : e.getDeclaredAnnotations())
      list.add(new CompiledAnnotation(project, a));
    return list;
  }

  /** A runtime-visible annotation of a compiled class or member; its components are those not left at their defaults. */
  static final class CompiledAnnotation implements JavaAnnotation
  {
    private final JpProject _project;
    private final java.lang.annotation.Annotation _a;
    CompiledAnnotation(JpProject project, java.lang.annotation.Annotation a) { _project = project; _a = a; }
    public int getElementKind() { return 2; }
    public int getModifiers() { return 0; }
    public SourceElement getSourceElement() { return null; }
    public JavaElement getOwner() { return null; }
    public JavaType getAnnotationType() { return _project.getClass(_a.annotationType().getCanonicalName()); }

    public Map getComponents()
    {
      Map<String, Object> map = new java.util.LinkedHashMap<>();
      for (java.lang.reflect.Method m : _a.annotationType().getDeclaredMethods())
      {
        try
        {
          Object v = m.invoke(_a);
          if (!java.util.Objects.deepEquals(v, m.getDefaultValue()))
            map.put(m.getName(), value(v));
        }
        catch (ReflectiveOperationException e)
        {
          // an element not readable here is left out
        }
      }
      return map;
    }

    /** A component's value as the source model gives it: classes as types, enum constants as fields, arrays as Object[]. */
    private Object value(Object v)
    {
      if (v instanceof Class)
        return _project.getClass(((Class<?>) v).getCanonicalName());
      if (v instanceof Enum)
      {
        JavaClass c = _project.getClass(((Enum<?>) v).getDeclaringClass().getCanonicalName());
        return c == null ? v : c.getDeclaredField(((Enum<?>) v).name());
      }
      if (v instanceof java.lang.annotation.Annotation)
        return new CompiledAnnotation(_project, (java.lang.annotation.Annotation) v);
      if (v.getClass().isArray())
      {
        Object[] array = new Object[java.lang.reflect.Array.getLength(v)];
        for (int i = 0; i < array.length; i++)
          array[i] = value(java.lang.reflect.Array.get(v, i));
        return array;
      }
      return v;
    }
  }

  /** A method or constructor of a library or JDK class. */
  static final class CompiledMethod extends CompiledMember implements JavaMethod
  {
    private final ResolvedMethodLikeDeclaration _m;
    CompiledMethod(ClassType owner, ResolvedMethodLikeDeclaration m) { super(owner); _m = m; }
    public String getName() { return _m.getName(); }
    public int getElementKind() { return 8; }
    public boolean isConstructor() { return _m instanceof ResolvedConstructorDeclaration; }

    public int getModifiers()
    {
      int mods = accessBits(_m.accessSpecifier());
      if (_m instanceof ResolvedMethodDeclaration && ((ResolvedMethodDeclaration) _m).isStatic())
        mods |= Modifier.STATIC;
      if (_m instanceof ResolvedMethodDeclaration && ((ResolvedMethodDeclaration) _m).isAbstract())
        mods |= Modifier.ABSTRACT;
      if (_owner.isInterface())
        mods |= Modifier.PUBLIC;
      // the final bit, which the symbol solver does not tell
      return mods | (reflected() == null ? 0 : _reflected.getModifiers() & Modifier.FINAL);
    }

    private java.lang.reflect.Method _reflected;
    private boolean _looked;

    java.lang.reflect.AnnotatedElement reflected()
    {
      if (!_looked)
      {
        _looked = true;
        try
        {
          String descriptor = ((ResolvedMethodDeclaration) _m).toDescriptor();
          for (java.lang.reflect.Method m : _owner.loaded().getDeclaredMethods())
            if (m.getName().equals(getName()) && descriptor.equals(descriptor(m)))
              _reflected = m;
        }
        catch (Throwable e)
        {
          // not loadable here: no final bit, no annotations
        }
      }
      return _reflected;
    }

    private static String descriptor(java.lang.reflect.Method m)
    {
      StringBuilder sb = new StringBuilder("(");
      for (Class<?> p : m.getParameterTypes())
        sb.append(descriptor(p));
      return sb.append(')').append(descriptor(m.getReturnType())).toString();
    }

    private static String descriptor(Class<?> c)
    {
      if (c.isArray())
        return c.getName().replace('.', '/');
      if (!c.isPrimitive())
        return "L" + c.getName().replace('.', '/') + ";";
      return String.valueOf("ZBCSIJFDV".charAt(java.util.Arrays.asList(boolean.class, byte.class, char.class,
        short.class, int.class, long.class, float.class, double.class, void.class).indexOf(c)));
    }

    public JavaType getReturnType()
    {
      return isConstructor() ? null : generic(_owner._project, ((ResolvedMethodDeclaration) _m).getReturnType());
    }

    /** The type parameters, with their bounds as declared. */
    public Collection getTypeParameters()
    {
      List list = new ArrayList();
      for (com.github.javaparser.resolution.declarations.ResolvedTypeParameterDeclaration tp : _m.getTypeParameters())
      {
        List<JavaType> bounds = new ArrayList<JavaType>();
        for (com.github.javaparser.resolution.declarations.ResolvedTypeParameterDeclaration.Bound b : tp.getBounds())
          bounds.add(generic(_owner._project, b.getType()));
        list.add(new TypeVariable(_owner._project, tp.getName(), bounds, this));
      }
      return list;
    }

    public Collection<JavaVariable> getParameters() { return parameters(this, _m); }

    public Collection<JavaType> getExceptions()
    {
      List<JavaType> list = new ArrayList<JavaType>();
      for (ResolvedType t : _m.getSpecifiedExceptions())
      {
        JavaType type = typeOf(_owner._project, t);
        list.add(type != null ? type : new UnresolvedType(_owner._project, t.describe()));
      }
      return list;
    }

    public boolean isSynthetic() { return false; }

    public JavaType[] getParameterTypes()
    {
      JavaType[] types = new JavaType[_m.getNumberOfParams()];
      for (int i = 0; i < types.length; i++)
      {
        ResolvedType t = _m.getParam(i).getType();
        types[i] = typeOf(_owner._project, t);
        if (types[i] == null)
          types[i] = new UnresolvedType(_owner._project, t.describe());
      }
      return types;
    }

    public JavaType getResolvedType() { return getReturnType(); }
    public Object getDefaultValue() { return null; }
    /** Equal for the same method of the same class (the model makes a new one at each lookup). */
    @Override
    public boolean equals(Object o)
    {
      if (!(o instanceof CompiledMethod))
        return false;
      CompiledMethod m = (CompiledMethod) o;
      return _owner.equals(m._owner) && getName().equals(m.getName()) &&
        java.util.Arrays.equals(names(getParameterTypes()), names(m.getParameterTypes()));
    }

    @Override
    public int hashCode()
    {
      return _owner.hashCode() * 31 + getName().hashCode();
    }

    private static String[] names(JavaType[] types)
    {
      String[] names = new String[types.length];
      for (int i = 0; i < types.length; i++)
        names[i] = types[i].getQualifiedName();
      return names;
    }

    @Override
    public String toString() { return _m.getQualifiedSignature(); }
  }

  static final class CompiledField extends CompiledMember implements JavaField
  {
    private final ResolvedFieldDeclaration _f;
    CompiledField(ClassType owner, ResolvedFieldDeclaration f) { super(owner); _f = f; }
    public String getName() { return _f.getName(); }
    public int getElementKind() { return 5; }
    public JavaType getResolvedType() { return typeOf(_owner._project, _f.getType()); }
    public boolean isEnumConstant() { return reflected() != null && reflected().isEnumConstant(); }

    /** The value of a constant (a static final field of a primitive or String type with a constant initializer), read from the class file. */
    public Object getConstantValue()
    {
      try
      {
        return javassist.ClassPool.getDefault().get(_owner.getVMName().replace('/', '.')).getDeclaredField(getName()).getConstantValue();
      }
      catch (javassist.NotFoundException e)
      {
        return null;
      }
    }

    java.lang.reflect.Field reflected()
    {
      try
      {
        return _owner.loaded() == null ? null : _owner.loaded().getDeclaredField(getName());
      }
      catch (NoSuchFieldException e)
      {
        return null;
      }
    }

    public int getModifiers()
    {
      if (reflected() != null)
        return reflected().getModifiers();
      int mods = accessBits(_f.accessSpecifier());
      if (_f.isStatic())
        mods |= Modifier.STATIC;
      return mods;
    }
  }

  static Collection parameters(JavaMethod owner, com.github.javaparser.resolution.declarations.ResolvedMethodLikeDeclaration m)
  {
    List list = new ArrayList();
    for (int i = 0; i < paramCount(owner.getOwningClass(), m); i++)
      list.add(new CompiledParameter(owner, m.getParam(i), i));
    return list;
  }

  /** The declared parameters: reflection counts a JDK enum constructor's implicit name and ordinal too, but types only the declared ones. */
  static int paramCount(JavaClass owner, com.github.javaparser.resolution.declarations.ResolvedMethodLikeDeclaration m)
  {
    boolean implicit = m instanceof com.github.javaparser.symbolsolver.reflectionmodel.ReflectionConstructorDeclaration && owner.isEnum();
    return implicit ? m.getNumberOfParams() - 2 : m.getNumberOfParams();
  }

  static final class CompiledConstructor extends CompiledMember implements JavaMethod
  {
    private final com.github.javaparser.resolution.declarations.ResolvedConstructorDeclaration _c;
    CompiledConstructor(ClassType owner, com.github.javaparser.resolution.declarations.ResolvedConstructorDeclaration c) { super(owner); _c = c; }
    public String getName() { return _owner.getName(); }
    public int getElementKind() { return 8; }
    public boolean isConstructor() { return true; }
    public int getModifiers() { return accessBits(_c.accessSpecifier()); }
    public JavaType getReturnType() { return null; }

    java.lang.reflect.AnnotatedElement reflected()
    {
      List<String> names = new ArrayList<>();
      for (JavaType t : getParameterTypes())
        names.add(t == null ? null : t.getQualifiedName());
      for (java.lang.reflect.Constructor<?> k : _owner.loaded() == null ? new java.lang.reflect.Constructor<?>[0] : _owner.loaded().getDeclaredConstructors())
        if (names.equals(java.util.Arrays.stream(k.getParameterTypes()).map(Class::getCanonicalName).collect(java.util.stream.Collectors.toList())))
          return k;
      return null;
    }
    public JavaType getResolvedType() { return null; }
    public boolean isSynthetic() { return false; }
    public Collection getParameters() { return parameters(this, _c); }
    public Object getDefaultValue() { return null; }

    public JavaType[] getParameterTypes()
    {
      JavaType[] types = new JavaType[paramCount(_owner, _c)];
      for (int i = 0; i < types.length; i++)
        types[i] = typeOf(_owner._project, _c.getParam(i).getType());
      return types;
    }

    public Collection getExceptions()
    {
      List list = new ArrayList();
      for (ResolvedType t : _c.getSpecifiedExceptions())
        list.add(typeOf(_owner._project, t));
      return list;
    }

    @Override
    public String toString() { return _c.getQualifiedSignature(); }
  }

  /** A parameter of a compiled method: a local variable owned by the method. */
  static final class CompiledParameter implements JavaLocalVariable
  {
    private final JavaMethod _method;
    private final com.github.javaparser.resolution.declarations.ResolvedParameterDeclaration _p;
    private final int _index;

    CompiledParameter(JavaMethod method, com.github.javaparser.resolution.declarations.ResolvedParameterDeclaration p, int index)
    {
      _method = method;
      _p = p;
      _index = index;
    }

    /** "" where the class file keeps no name (reflection then makes up "arg0", "arg1", ...). */
    public String getName()
    {
      String name = _p.hasName() ? _p.getName() : "";
      return name.matches("arg\\d+") ? "" : name;
    }
    public int getElementKind() { return 7; }
    public int getModifiers() { return 0; }
    public SourceElement getSourceElement() { return null; }
    public JavaElement getOwner() { return _method; }
    public Object getConstantValue() { return null; }
    public JavaType getResolvedType()
    {
      return _method instanceof CompiledMethod ? generic(((CompiledMethod) _method)._owner._project, _p.getType()) :
        _method.getParameterTypes()[_index];
    }

    @Override
    public boolean equals(Object o)
    {
      return o instanceof CompiledParameter && ((CompiledParameter) o)._method.equals(_method) && ((CompiledParameter) o)._index == _index;
    }

    @Override
    public int hashCode() { return _method.hashCode() * 31 + _index; }
  }

  /** A type variable: its name, bounds and the class or method that declares it. */
  static final class TypeVariable extends JpCompiledType implements JavaTypeVariable
  {
    private final String _name;
    private final List<JavaType> _bounds;
    private final JavaElement _owner;

    TypeVariable(JpProject project, String name, List<JavaType> bounds, JavaElement owner)
    {
      super(project);
      _name = name;
      _bounds = bounds;
      _owner = owner;
    }

    public String getQualifiedName() { return _name; }
    public int getElementKind() { return 10; }
    public int getModifiers() { return 0; }
    public Collection getBounds() { return _bounds; }
    public JavaElement getOwningMember() { return _owner; }
    public JavaClass getTypeErasure() { return _bounds.isEmpty() ? _project.getClass("java.lang.Object") : _bounds.get(0).getTypeErasure(); }
    public String getDescriptor() { return getTypeErasure().getDescriptor(); }
    public String getTypeSignature() { return "T" + _name + ";"; }
  }

  /** A wildcard type argument; its name is that of its upper bound (Object for "?" and "? super"). */
  static final class Wildcard extends JpCompiledType implements JavaWildcardType
  {
    private final JavaType _bound;
    private final boolean _super;

    Wildcard(JpProject project, JavaType bound, boolean isSuper)
    {
      super(project);
      _bound = bound;
      _super = isSuper;
    }

    private JavaType upper() { return _bound != null && !_super ? _bound : _project.getClass("java.lang.Object"); }
    public String getQualifiedName() { return upper().getQualifiedName(); }
    public int getElementKind() { return 11; }
    public int getModifiers() { return 0; }
    public JavaClass getTypeErasure() { return upper().getTypeErasure(); }
    public Collection getUpperBounds() { return Collections.singletonList(upper()); }
    public Collection getLowerBounds() { return _super ? Collections.singletonList(_bound) : Collections.emptyList(); }
  }

  static JavaTypeVariable typeVariable(JpProject project, String name, List<JavaType> bounds, JavaElement owner)
  {
    return new TypeVariable(project, name, bounds, owner);
  }

  static JavaTypeVariable compiledTypeVariable(JpProject project,
    com.github.javaparser.resolution.declarations.ResolvedTypeParameterDeclaration tp, JavaElement owner)
  {
    List<JavaType> bounds = new ArrayList<>();
    for (com.github.javaparser.resolution.declarations.ResolvedTypeParameterDeclaration.Bound b : tp.getBounds())
    {
      JavaType t = typeOf(project, b.getType());
      if (t != null)
        bounds.add(t);
    }
    return new TypeVariable(project, tp.getName(), bounds, owner);
  }

  /** A generic class with type arguments ("java.util.List<java.lang.String>"); its members are the class's. */
  static final class ParameterizedType extends JpCompiledType
  {
    private final JavaType _base;
    private final JavaType[] _arguments;

    ParameterizedType(JpProject project, JavaType base, JavaType[] arguments)
    {
      super(project);
      _base = base;
      _arguments = arguments;
    }

    public String getQualifiedName()
    {
      StringBuilder sb = new StringBuilder(_base.getQualifiedName()).append('<');
      for (int i = 0; i < _arguments.length; i++)
        sb.append(i > 0 ? "," : "").append(_arguments[i].getQualifiedName());
      return sb.append('>').toString();
    }

    public String getName() { return _base.getName(); }
    public String getVMName() { return _base.getVMName(); }
    public String getPackageName() { return _base.getPackageName(); }
    public int getModifiers() { return _base.getModifiers(); }
    public boolean isInterface() { return _base.isInterface(); }
    public JavaClass getTypeErasure() { return _base.getTypeErasure(); }
    public JavaType getSuperclass() { return _base.getSuperclass(); }
    public Collection getInterfaces() { return _base.getInterfaces(); }
    public Collection<JavaField> getDeclaredFields() { return _base.getDeclaredFields(); }
    public Collection<JavaMethod> getDeclaredMethods() { return _base.getDeclaredMethods(); }
    public Collection getDeclaredConstructors() { return _base.getDeclaredConstructors(); }
    public Collection<JavaClass> getDeclaredClasses() { return _base.getDeclaredClasses(); }
    public String getDescriptor() { return _base.getDescriptor(); }

    public String getTypeSignature()
    {
      StringBuilder sb = new StringBuilder(_base.getDescriptor());
      sb.setLength(sb.length() - 1);
      sb.append('<');
      for (JavaType a : _arguments)
        sb.append(a.getTypeSignature());
      return sb.append(">;").toString();
    }
  }

  /** The type base&lt;arguments&gt;. */
  public static JavaType parameterized(JavaType base, JavaType[] arguments)
  {
    JpProject project = base instanceof JpCompiledType ? ((JpCompiledType) base)._project :
      ((JpElement) base)._file.project();
    return new ParameterizedType(project, base, arguments);
  }
}
