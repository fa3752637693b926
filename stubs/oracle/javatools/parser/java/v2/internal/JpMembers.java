// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): the
// inherited methods of a type, method parameters as model variables, javadoc comments, and the
// live list of a class's superinterfaces.
package oracle.javatools.parser.java.v2.internal;

import java.lang.reflect.Modifier;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.type.ArrayType;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.Type;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;

final class JpMembers
{
  private JpMembers()
  {
  }

  /**
   * The methods of t and of its supertypes, no constructors: the type's own, then its superclass
   * chain's (each followed by its interfaces), then its interfaces; each type once.
   */
  static Collection<JavaMethod> methods(JavaType t)
  {
    List<JavaMethod> list = new ArrayList<JavaMethod>();
    collect(t, list, new HashSet<String>());
    return list;
  }

  private static void collect(JavaType t, List<JavaMethod> list, Set<String> seen)
  {
    if (t == null || !seen.add(t.getQualifiedName()))
      return;
    for (JavaMethod m : t.getDeclaredMethods())
      if (!m.isConstructor())
        list.add(m);
    collect(t.getSuperclass(), list, seen);
    for (JavaType i : t.getInterfaces())
      collect(i, list, seen);
  }

  /** The superinterfaces as written; adding a type reference adds it to the source. */
  static final class InterfaceList extends AbstractList<SourceTypeReference>
  {
    private final JpFile _file;
    private final NodeList<ClassOrInterfaceType> _types;

    InterfaceList(JpFile file, NodeList<ClassOrInterfaceType> types)
    {
      _file = file;
      _types = types;
    }

    public SourceTypeReference get(int i) { return (SourceTypeReference) _file.wrap(_types.get(i)); }
    public int size() { return _types.size(); }

    public void add(int i, SourceTypeReference t)
    {
      _types.add(i, (ClassOrInterfaceType) ((JpElement) t)._node);
    }

    public SourceTypeReference remove(int i)
    {
      SourceTypeReference t = get(i);
      _types.remove(i);
      return t;
    }
  }

  static int accessOf(int modifiers)
  {
    return modifiers & (Modifier.PUBLIC | Modifier.PROTECTED | Modifier.PRIVATE);
  }
}
