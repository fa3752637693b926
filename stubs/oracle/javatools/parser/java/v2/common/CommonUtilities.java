// Stand-in for the host's oracle.javatools.parser.java.v2.common.CommonUtilities: helpers over
// the Java model.
package oracle.javatools.parser.java.v2.common;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.internal.JpCompiledType;
import oracle.javatools.parser.java.v2.model.JavaType;

public final class CommonUtilities
{
  private CommonUtilities()
  {
  }

  /** The type base<arguments>; provider is the class provider (the JavaManager) that sees them. */
  public static JavaType createParameterizedType(Object provider, JavaType base, JavaType[] arguments)
  {
    return JpCompiledType.parameterized(base, arguments);
  }

  /** Reports a call that the element does not support. */
  public static void unsupported(String message)
  {
    throw new UnsupportedOperationException(message);
  }

  /** The method declared in cls with that name and exactly those parameter types, or null. */
  public static JavaMethod getDeclaredMethod(JavaClass cls, String name, JavaType[] parameterTypes)
  {
    return cls.getDeclaredMethod(name, parameterTypes);
  }
}
