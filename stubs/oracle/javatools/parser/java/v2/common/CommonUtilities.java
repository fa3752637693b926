// Stand-in for the host's oracle.javatools.parser.java.v2.common.CommonUtilities.
package oracle.javatools.parser.java.v2.common;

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
}
