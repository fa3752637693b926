package oracle.jdevimpl.audit.java;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;

/**
 * Questions about classes that the audits ask.
 */
public final class JavaHelper
{
  private JavaHelper()
  {
  }

  /**
   * The abstract methods that the class inherits and that neither it nor its superclasses
   * implement: of the methods with one signature (name and erased parameter types), the most
   * derived one is abstract and declared in a supertype.
   */
  public static Collection getUnimplementedMethods(SourceClass cls)
  {
    List<JavaMethod> result = new ArrayList<JavaMethod>();
    Set<String> seen = new HashSet<String>();
    for (JavaMethod m : cls.getMethods())
    {
      String signature = signature(m);
      if (seen.add(signature) && m.isAbstract() && m.getOwningClass() != null && !m.getOwningClass().equals(cls))
        result.add(m);
    }
    return result;
  }

  private static String signature(JavaMethod m)
  {
    StringBuilder sb = new StringBuilder(m.getName());
    for (JavaType t : m.getParameterTypes())
      sb.append(',').append(t.getTypeErasure().getQualifiedName());
    return sb.toString();
  }
}
