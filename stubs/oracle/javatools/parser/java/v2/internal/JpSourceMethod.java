// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): a
// method or constructor declared in source (SourceMethod), which is also its model method; an
// element of an annotation type is a method with no parameters.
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
import com.github.javaparser.ast.body.AnnotationMemberDeclaration;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.nodeTypes.NodeWithJavadoc;
import com.github.javaparser.ast.nodeTypes.NodeWithModifiers;
import com.github.javaparser.ast.nodeTypes.NodeWithSimpleName;
import com.github.javaparser.ast.type.ArrayType;
import com.github.javaparser.ast.type.ReferenceType;
import com.github.javaparser.ast.type.Type;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;

final class JpSourceMethod extends JpElement implements SourceMethod
{
  JpSourceMethod(JpFile file, Node node)
  {
    super(file, node, node instanceof ConstructorDeclaration ? 6 : 19);
  }

  private CallableDeclaration<?> cd()
  {
    return (CallableDeclaration<?>) _node;
  }

  private NodeList<Parameter> params()
  {
    return _node instanceof CallableDeclaration ? cd().getParameters() : new NodeList<>();
  }

  /** The return type; null for a constructor. */
  private Type type()
  {
    return _node instanceof MethodDeclaration ? ((MethodDeclaration) _node).getType() :
      _node instanceof AnnotationMemberDeclaration ? ((AnnotationMemberDeclaration) _node).getType() : null;
  }

  public String getName() { return ((NodeWithSimpleName<?>) _node).getNameAsString(); }
  public int getElementKind() { return 8; }
  public SourceElement getSourceElement() { return this; }
  public JavaClass getOwningClass() { return owningClass(); }
  public SourceName getNameElement() { return (SourceName) _file.wrap(((NodeWithSimpleName<?>) _node).getName()); }
  public boolean isConstructor() { return _node instanceof ConstructorDeclaration; }

  public SourceBlock getBlock()
  {
    if (_node instanceof ConstructorDeclaration)
      return (SourceBlock) _file.wrap(((ConstructorDeclaration) _node).getBody());
    if (!(_node instanceof MethodDeclaration))
      return null;
    return ((MethodDeclaration) _node).getBody().map(b -> (SourceBlock) _file.wrap(b)).orElse(null);
  }

  public void setModifiers(int modifiers)
  {
    ((NodeWithModifiers<?>) _node).setModifiers(keywords(modifiers));
  }

  public int getModifiers()
  {
    int mods = modifierBits(((NodeWithModifiers<?>) _node).getModifiers());
    JavaClass owner = getOwningClass();
    if (owner != null && owner.isInterface() && !Modifier.isPrivate(mods))
    {
      mods |= Modifier.PUBLIC;
      if (_node instanceof MethodDeclaration && !((MethodDeclaration) _node).getBody().isPresent())
        mods |= Modifier.ABSTRACT;
    }
    return mods;
  }
  public boolean isSynthetic() { return false; }

  public void print(Writer out, int flags)
  {
    StringBuilder sb = new StringBuilder(getName()).append('(');
    for (int i = 0; i < params().size(); i++)
    {
      Parameter p = params().get(i);
      sb.append(i > 0 ? ", " : "").append(p.getType().asString()).append(p.isVarArgs() ? "..." : "");
    }
    sb.append(')');
    if (type() != null)
      sb.append(" : ").append(type().asString());
    try
    {
      out.write(sb.toString());
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  public JavaType getReturnType()
  {
    return type() != null ? resolve(type()) : null;
  }

  public SourceDocComment getDocComment()
  {
    return ((NodeWithJavadoc<?>) _node).getJavadocComment().map(c -> (SourceDocComment) _file.wrap(c)).orElse(null);
  }

  public JavaType[] getParameterTypes()
  {
    JavaType[] types = new JavaType[params().size()];
    for (int i = 0; i < types.length; i++)
    {
      Parameter p = params().get(i);
      Type t = p.isVarArgs() ? new ArrayType(p.getType().clone()) : p.getType();
      types[i] = resolve(t);
      if (types[i] == null)
        types[i] = new JpCompiledType.UnresolvedType(_file.project(), t.asString());
    }
    return types;
  }

  public Collection<JavaVariable> getParameters()
  {
    List<JavaVariable> list = new ArrayList<JavaVariable>();
    for (Parameter p : params())
      list.add((JavaVariable) _file.wrap(p));
    return list;
  }

  public Collection<JavaType> getExceptions()
  {
    List<JavaType> list = new ArrayList<JavaType>();
    for (ReferenceType t : _node instanceof CallableDeclaration ? cd().getThrownExceptions() : new NodeList<ReferenceType>())
    {
      JavaType type = resolve(t);
      list.add(type != null ? type : new JpCompiledType.UnresolvedType(_file.project(), t.asString()));
    }
    return list;
  }
}
