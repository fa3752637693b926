// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): the
// types that have no source in the project (primitives, arrays, library and JDK classes).
package oracle.javatools.parser.java.v2.internal;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.github.javaparser.resolution.declarations.ResolvedFieldDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedMethodDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedReferenceTypeDeclaration;
import com.github.javaparser.resolution.types.ResolvedType;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceElement;

abstract class JpCompiledType implements JavaClass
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
  public boolean isPublic() { return Modifier.isPublic(getModifiers()); }
  public boolean isProtected() { return Modifier.isProtected(getModifiers()); }
  public boolean isPrivate() { return Modifier.isPrivate(getModifiers()); }
  public boolean isStatic() { return Modifier.isStatic(getModifiers()); }
  public boolean isFinal() { return Modifier.isFinal(getModifiers()); }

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
    public boolean isInterface() { return _decl.isInterface(); }
    public boolean isEnum() { return _decl.isEnum(); }

    public String getVMName()
    {
      String pkg = getPackageName();
      String cls = _decl.getClassName().replace('.', '$');
      return pkg.isEmpty() ? cls : pkg.replace('.', '/') + "/" + cls;
    }

    public int getModifiers()
    {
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
      return _decl.asClass().getSuperClass()
        .map(t -> (JavaType) _project.getClass(t.getQualifiedName())).orElse(null);
    }

    public Collection<JavaMethod> getDeclaredMethods()
    {
      List<JavaMethod> list = new ArrayList<JavaMethod>();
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
          JavaClass c = _project.getClass(t.getQualifiedName());
          if (c != null && c.isInterface())
            list.add(c);
        }
      }
      catch (RuntimeException e)
      {
        // an unresolvable supertype is left out
      }
      return list;
    }

    public boolean hasTypeParameters()
    {
      return !_decl.getTypeParameters().isEmpty();
    }

    public Collection<JavaField> getDeclaredFields()
    {
      List<JavaField> list = new ArrayList<JavaField>();
      for (ResolvedFieldDeclaration f : _decl.getDeclaredFields())
        list.add(new CompiledField(this, f));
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

  abstract static class CompiledMember
  {
    final ClassType _owner;
    CompiledMember(ClassType owner) { _owner = owner; }
    public JavaClass getOwningClass() { return _owner; }
    public SourceElement getSourceElement() { return null; }
    public abstract int getModifiers();
    public boolean isPublic() { return Modifier.isPublic(getModifiers()); }
    public boolean isProtected() { return Modifier.isProtected(getModifiers()); }
    public boolean isPrivate() { return Modifier.isPrivate(getModifiers()); }
    public boolean isStatic() { return Modifier.isStatic(getModifiers()); }
    public boolean isFinal() { return Modifier.isFinal(getModifiers()); }
  }

  static final class CompiledMethod extends CompiledMember implements JavaMethod
  {
    private final ResolvedMethodDeclaration _m;
    CompiledMethod(ClassType owner, ResolvedMethodDeclaration m) { super(owner); _m = m; }
    public String getName() { return _m.getName(); }
    public int getElementKind() { return 8; }
    public boolean isConstructor() { return false; }

    public int getModifiers()
    {
      int mods = accessBits(_m.accessSpecifier());
      if (_m.isStatic())
        mods |= Modifier.STATIC;
      if (_m.isAbstract())
        mods |= Modifier.ABSTRACT;
      if (_owner.isInterface())
        mods |= Modifier.PUBLIC;
      return mods | reflectedModifiers();
    }

    private Integer _reflected;

    /** The final bit, which the symbol solver does not tell, read from the class where it loads. */
    private int reflectedModifiers()
    {
      if (_reflected == null)
      {
        _reflected = 0;
        try
        {
          Class<?> c = Class.forName(_owner.getVMName().replace('/', '.'), false, ClassLoader.getSystemClassLoader());
          String descriptor = _m.toDescriptor();
          for (java.lang.reflect.Method m : c.getDeclaredMethods())
            if (m.getName().equals(getName()) && descriptor.equals(descriptor(m)))
              _reflected = m.getModifiers() & Modifier.FINAL;
        }
        catch (Throwable e)
        {
          // not loadable here: no final bit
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

    public JavaType getReturnType() { return typeOf(_owner._project, _m.getReturnType()); }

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

    public Collection<JavaVariable> getParameters()
    {
      List<JavaVariable> list = new ArrayList<JavaVariable>();
      JavaType[] types = getParameterTypes();
      for (int i = 0; i < types.length; i++)
        list.add(new JpMembers.CompiledParameter(types[i], _m.getParam(i).describeType()));
      return list;
    }

    public Collection<JavaType> getExceptions()
    {
      List<JavaType> list = new ArrayList<JavaType>();
      for (int i = 0; i < _m.getNumberOfSpecifiedExceptions(); i++)
      {
        JavaType t = typeOf(_owner._project, _m.getSpecifiedException(i));
        if (t != null)
          list.add(t);
      }
      return list;
    }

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

    public int getModifiers()
    {
      int mods = accessBits(_f.accessSpecifier());
      if (_f.isStatic())
        mods |= Modifier.STATIC;
      return mods;
    }
  }
}
