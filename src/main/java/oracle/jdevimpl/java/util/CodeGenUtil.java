package oracle.jdevimpl.java.util;

import java.util.Collections;
import java.util.Set;

import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdeveloper.style.CodingStyleOptions;

/**
 * Static helpers for generating code: names for new parameters, fields and locals, display
 * signatures, and the type names that generated code uses.
 */
public final class CodeGenUtil
{
  private CodeGenUtil()
  {
  }

  /**
   * A parameter name from base: base itself unless it is taken, else base with the first free
   * number appended ("count", "count1", ...). A keyword gets an "a" prefix ("aClass").
   */
  public static String getParameterName(String base, Set<String> taken)
  {
    String name = base;
    if (!JotNames.isValidIdentifier(name) && JotNames.isValidIdentifier("a" + capitalize(name)))
      name = "a" + capitalize(name);
    return generateUniqueName(name, taken);
  }

  /** A field name from base with the coding-style field prefix and suffix, unique in cls. */
  public static String getFieldName(String base, SourceClass cls)
  {
    CodingStyleOptions options = CodingStyleManager.getCodingStyleManager().getCodingStyleOptions();
    String prefix = options.getFieldPrefix() == null ? "" : options.getFieldPrefix();
    String suffix = options.getFieldSuffix() == null ? "" : options.getFieldSuffix();
    String name = prefix + base + suffix;
    for (int i = 1; cls.getDeclaredField(name) != null; i++)
      name = prefix + base + i + suffix;
    return name;
  }

  /** A static field name from base, unique in cls. */
  public static String getStaticFieldName(String base, SourceClass cls)
  {
    return getFieldName(base, cls);
  }

  /** A local variable name from base that hides no field of cls and is not in taken. */
  public static String getLocalVariableName(String base, SourceClass cls, Set<String> taken)
  {
    String name = base;
    for (int i = 1; cls.getDeclaredField(name) != null || taken.contains(name); i++)
      name = base + i;
    return name;
  }

  /** base, or base with the first number that makes it not in use. */
  public static String generateUniqueName(String base, Set inUse)
  {
    if (inUse == null)
      inUse = Collections.EMPTY_SET;
    String name = base;
    for (int i = 1; inUse.contains(name); i++)
      name = base + i;
    return name;
  }

  /** The display label of a field: "name : Type". */
  public static String getSignature(JavaField field)
  {
    return field.getName() + " : " + resolveName(field, true);
  }

  /**
   * The type of a field as generated code writes it: qualified (with the type arguments as
   * written in source) or, when simple is true, with simple names.
   */
  public static String resolveName(JavaField field, boolean simple)
  {
    JavaType type = field.getResolvedType();
    SourceElement element = field.getSourceElement();
    String written = element instanceof SourceVariable ?
      ((SourceVariable) element).getSourceType().getText().trim() : null;
    String name;
    if (type == null)
      name = written != null ? written : "java.lang.Object";
    else
    {
      name = type.getQualifiedName();
      if (written != null && written.indexOf('<') >= 0)
      {
        String dims = "[]".repeat(type.getArrayDimensions());
        String base = name.substring(0, name.length() - dims.length());
        name = base + written.substring(written.indexOf('<'), written.lastIndexOf('>') + 1) + dims;
      }
    }
    return simple ? simpleName(name) : name;
  }

  /** The return type of a method ("" when it cannot be resolved or for a constructor). */
  public static String resolveName(JavaMethod method, boolean simple)
  {
    JavaType type = method.getReturnType();
    if (type == null)
      return "";
    return simple ? simpleName(type.getQualifiedName()) : type.getQualifiedName();
  }

  /** The name of a type, qualified or simple. */
  public static String resolveName(JavaType type, boolean simple)
  {
    return simple ? simpleName(type.getQualifiedName()) : type.getQualifiedName();
  }

  private static String simpleName(String name)
  {
    return name.replaceAll("(?:[A-Za-z_$][\\w$]*\\.)+([A-Za-z_$][\\w$]*)", "$1");
  }

  private static String capitalize(String s)
  {
    return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
  }
}
