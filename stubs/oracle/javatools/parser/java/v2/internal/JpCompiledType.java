// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): the
// types that have no source in the project (primitives, arrays, library and JDK classes).
package oracle.javatools.parser.java.v2.internal;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.github.javaparser.resolution.declarations.ResolvedConstructorDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedFieldDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedMethodLikeDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedParameterDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedMethodDeclaration;
import com.github.javaparser.resolution.declarations.ResolvedReferenceTypeDeclaration;
import com.github.javaparser.resolution.types.ResolvedReferenceType;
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
  public boolean isPublic() { return Modifier.isPublic(getModifiers()); }
  public boolean isProtected() { return Modifier.isProtected(getModifiers()); }
  public boolean isPrivate() { return Modifier.isPrivate(getModifiers()); }
  public boolean isStatic() { return Modifier.isStatic(getModifiers()); }
  public boolean isFinal() { return Modifier.isFinal(getModifiers()); }
  public boolean isPackagePrivate() { return !isPublic() && !isProtected() && !isPrivate(); }
  public Collection<JavaMethod> getDeclaredConstructors() { return Collections.emptyList(); }
  public Collection<JavaType> getInterfaces() { return Collections.emptyList(); }
  public Collection<JavaType> getHierarchy() { return JpSourceClass.hierarchy(this); }
  public String getUniqueIdentifier() { return getQualifiedName(); }
  public boolean isAssignableFrom(JavaType type) { return JpSourceClass.assignable(this, type); }
  public boolean hasTypeParameters() { return false; }
  public boolean hasActualTypeArguments() { return false; }
  public Collection<JavaType> getActualTypeArguments() { return Collections.emptyList(); }
  public JavaType getComponentType() { return null; }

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
    public JavaType getComponentType() { return _dims == 1 ? _component : new ArrayType(_project, _component, _dims - 1); }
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
    public boolean isInterface() { return _decl.isInterface(); }
    public boolean isEnum() { return _decl.isEnum(); }
    public boolean hasTypeParameters() { return !_decl.getTypeParameters().isEmpty(); }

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

    public Collection<JavaType> getInterfaces()
    {
      List<JavaType> list = new ArrayList<JavaType>();
      try
      {
        for (ResolvedReferenceType t : _decl.getAncestors(true))
        {
          JavaClass c = _project.getClass(t.getQualifiedName());
          if (c != null && c.isInterface())
            list.add(c);
        }
      }
      catch (RuntimeException e)
      {
        // ancestors that do not resolve are left out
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
    public boolean isPackagePrivate() { return !isPublic() && !isProtected() && !isPrivate(); }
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
      return mods;
    }

    public JavaType getReturnType() { return typeOf(_owner._project, _m.getReturnType()); }
    public boolean isSynthetic() { return false; }
    public Collection<JavaType> getExceptions() { return exceptions(_owner, _m); }
    public Collection<JavaVariable> getParameters() { return parameters(_owner, _m); }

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

    @Override
    public String toString() { return _m.getQualifiedSignature(); }
  }

  /** A constructor of a library or JDK class. */
  static final class CompiledConstructor extends CompiledMember implements JavaMethod
  {
    private final ResolvedConstructorDeclaration _c;
    CompiledConstructor(ClassType owner, ResolvedConstructorDeclaration c) { super(owner); _c = c; }
    public String getName() { return _owner.getName(); }
    public int getElementKind() { return 8; }
    public boolean isConstructor() { return true; }
    public int getModifiers() { return accessBits(_c.accessSpecifier()); }
    public JavaType getReturnType() { return null; }
    public boolean isSynthetic() { return false; }
    public Collection<JavaType> getExceptions() { return exceptions(_owner, _c); }
    public Collection<JavaVariable> getParameters() { return parameters(_owner, _c); }

    public JavaType[] getParameterTypes()
    {
      List<JavaType> types = new ArrayList<JavaType>();
      for (JavaVariable v : getParameters())
        types.add(v.getResolvedType());
      return types.toArray(new JavaType[0]);
    }
  }

  static Collection<JavaType> exceptions(ClassType owner, ResolvedMethodLikeDeclaration m)
  {
    List<JavaType> list = new ArrayList<JavaType>();
    for (ResolvedType t : m.getSpecifiedExceptions())
    {
      JavaType e = typeOf(owner._project, t);
      if (e != null)
        list.add(e);
    }
    return list;
  }

  /** The parameters of a compiled method; a name the class file does not keep is argN. */
  static Collection<JavaVariable> parameters(ClassType owner, ResolvedMethodLikeDeclaration m)
  {
    List<JavaVariable> list = new ArrayList<JavaVariable>();
    for (int i = 0; i < m.getNumberOfParams(); i++)
    {
      ResolvedParameterDeclaration p = m.getParam(i);
      String name;
      try
      {
        name = p.getName();
      }
      catch (RuntimeException e)
      {
        name = null;
      }
      final String pname = (name != null) ? name : "arg" + i;
      JavaType type = typeOf(owner._project, p.getType());
      final JavaType ptype = (type != null) ? type : new UnresolvedType(owner._project, p.getType().describe());
      list.add(new JavaVariable()
      {
        public int getElementKind() { return 7; }
        public int getModifiers() { return 0; }
        public SourceElement getSourceElement() { return null; }
        public String getName() { return pname; }
        public JavaType getResolvedType() { return ptype; }
      });
    }
    return list;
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
