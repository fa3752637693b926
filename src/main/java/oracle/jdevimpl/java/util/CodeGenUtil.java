package oracle.jdevimpl.java.util;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaTypeVariable;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaWildcardType;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdeveloper.style.CodingStyleOptions;

/**
 * Static helpers for generating code: names for new parameters, fields and locals, display
 * signatures, and the type names that generated code uses.
 */
public final class CodeGenUtil
{
  private static final Pattern QUALIFIED =
    Pattern.compile("[A-Za-z_$][\\w$]*(?:\\.[A-Za-z_$][\\w$]*)+");
  private static final Pattern QUALIFIED_OR_SIMPLE =
    Pattern.compile("[A-Za-z_$][\\w$]*(?:\\.[A-Za-z_$][\\w$]*)*");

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

  /** The display label of a method: "name(Type1, Type2) : Return" ("name(...)" for a constructor). */
  public static String getSignature(JavaMethod method)
  {
    StringBuilder sb = new StringBuilder(method.getName()).append('(');
    JavaType[] types = method.getParameterTypes();
    for (int i = 0; i < types.length; i++)
      sb.append(i == 0 ? "" : ", ").append(simpleName(types[i].getQualifiedName()));
    sb.append(')');
    if (!method.isConstructor())
      sb.append(" : ").append(method.getReturnType() != null ? resolveName(method, true) : "void");
    return sb.toString();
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

  /**
   * Adds to target a method that overrides or implements m: the same name, type parameters,
   * parameters (their source names, else names made from their types), return type and throws
   * clause as declared, with the type arguments that target gives m's class, written with
   * imports; the modifiers without abstract and native; for an abstract m a body that returns a
   * default value, else one that calls the inherited method. With copyJavadoc, m's javadoc comment
   * goes with it when m is in source.
   */
  public static SourceMethod implementMethod(JavaMethod m, SourceClass target, int modifiers,
                                             boolean copyJavadoc)
  {
    SourceFile file = target.getOwningSourceFile();
    Map<String, String> vars = m.getOwningClass() != null ? typeArguments(target, m.getOwningClass()) : null;
    // inherited through a raw supertype, m is erased: no type parameters, each type variable its erasure
    boolean raw = vars != null && vars.containsValue(null);
    vars = vars != null && !raw ? vars : new HashMap<String, String>();
    if (raw)
      for (Object v : m.getOwningClass().getTypeParameters())
        vars.put(((JavaType) v).getQualifiedName(), erasedName((JavaType) v));
    List<String> typeParams = new ArrayList<String>();
    for (Object v : m.getTypeParameters())
    {
      if (raw)
      {
        vars.put(((JavaType) v).getQualifiedName(), erasedName((JavaType) v));
        continue;
      }
      vars.remove(((JavaType) v).getQualifiedName());
      List<String> bounds = new ArrayList<String>();
      for (Object b : ((JavaTypeVariable) v).getBounds())
        if (!"java.lang.Object".equals(genericName((JavaType) b)))
          bounds.add(typeText(file, substitute(genericName((JavaType) b), vars)));
      typeParams.add(((JavaType) v).getQualifiedName() + (bounds.isEmpty() ? "" : " extends " + String.join(" & ", bounds)));
    }
    List<String> names = new ArrayList<String>();
    StringBuilder params = new StringBuilder();
    for (JavaVariable p : m.getParameters())
    {
      String type = substitute(typeName(p, raw), vars);
      String name = p.getSourceElement() != null && p.getName().length() > 0 ? p.getName() : defaultName(p, type);
      name = generateUniqueName(name, new HashSet<String>(names));
      names.add(name);
      params.append(params.length() == 0 ? "" : ", ").append(typeText(file, type)).append(' ').append(name);
    }
    StringBuilder exceptions = new StringBuilder();
    for (JavaType t : m.getExceptions())
      exceptions.append(exceptions.length() == 0 ? " throws " : ", ")
        .append(typeText(file, substitute(t.getQualifiedName(), vars)));
    JavaType returnType = m.getReturnType();
    String returns = substitute(returnType != null ? raw ? erasedName(returnType) : genericName(returnType) :
      m.getSourceElement() instanceof SourceMethod ?
      ((SourceMethod) m.getSourceElement()).getSourceReturnType().getText() : "void", vars);
    String body;
    if (m.isAbstract())
      body = "void".equals(returns) ? "" : "return " + defaultValue(returnType, returns) + ";";
    else
    {
      JavaClass owner = m.getOwningClass();
      String target2 = owner != null && owner.isInterface() ? typeText(file, owner.getQualifiedName()) + ".super" : "super";
      String call = target2 + "." + m.getName() + "(" + String.join(", ", names) + ");";
      body = "void".equals(returns) ? call : "return " + call;
    }
    String doc = "";
    if (copyJavadoc && m.getSourceElement() instanceof SourceMethod)
    {
      SourceDocComment comment = ((SourceMethod) m.getSourceElement()).getDocComment();
      if (comment != null)
        doc = comment.getText() + "\n";
    }
    String mods = Modifier.toString(modifiers & ~(Modifier.ABSTRACT | Modifier.NATIVE));
    String text = doc + (mods.isEmpty() ? "" : mods + " ") +
      (typeParams.isEmpty() ? "" : "<" + String.join(", ", typeParams) + "> ") + typeText(file, returns) + " " +
      m.getName() + "(" + params + ")" + exceptions + " {\n" + body + "\n}";
    SourceMethod method = (SourceMethod) file.getFactory().createMemberFromText(text);
    method.addSelf(target);
    return method;
  }

  /** The qualified type name of a parameter as declared (or erased), or its text if it does not resolve. */
  private static String typeName(JavaVariable p, boolean erased)
  {
    JavaType type = p.getResolvedType();
    if (type != null)
      return erased ? erasedName(type) : genericName(type);
    return p.getUnresolvedType() != null ? p.getUnresolvedType().getQualifiedName() : "java.lang.Object";
  }

  /** A type as declared: qualified, with its type arguments and wildcards, type variables by name. */
  private static String genericName(JavaType type)
  {
    if (type instanceof JavaWildcardType)
    {
      JavaWildcardType w = (JavaWildcardType) type;
      String upper = genericName((JavaType) w.getUpperBounds().iterator().next());
      return !w.getLowerBounds().isEmpty() ? "? super " + genericName((JavaType) w.getLowerBounds().iterator().next()) :
        upper.equals("java.lang.Object") ? "?" : "? extends " + upper;
    }
    if (type.isArray())
      return genericName(type.getComponentType()) + "[]";
    List<String> args = new ArrayList<String>();
    for (JavaType a : type.getActualTypeArguments())
      args.add(genericName(a));
    return type.getQualifiedName() + (args.isEmpty() ? "" : "<" + String.join(", ", args) + ">");
  }

  /**
   * What the supertypes of type give the type variables of owner, a supertype of it, by name (null
   * for each when owner is inherited through a raw supertype); null when owner is not a supertype.
   */
  private static Map<String, String> typeArguments(JavaType type, JavaClass owner)
  {
    List<JavaType> supertypes = new ArrayList<JavaType>(type.getInterfaces());
    if (type.getSuperclass() != null)
      supertypes.add(0, type.getSuperclass());
    for (JavaType s : supertypes)
    {
      Map<String, String> vars = new HashMap<String, String>();
      Iterator<JavaType> args = s.getActualTypeArguments().iterator();
      for (Object v : s.getTypeErasure().getTypeParameters())
        vars.put(((JavaType) v).getQualifiedName(), args.hasNext() ? genericName(args.next()) : null);
      if (s.getTypeErasure().getQualifiedName().equals(owner.getQualifiedName()))
        return vars;
      Map<String, String> inherited = typeArguments(s.getTypeErasure(), owner);
      if (inherited != null)
      {
        for (Map.Entry<String, String> e : inherited.entrySet())
          e.setValue(e.getValue() == null || vars.containsValue(null) ? null : substitute(e.getValue(), vars));
        return inherited;
      }
    }
    return null;
  }

  /** text with each name that vars maps replaced by what it maps it to. */
  private static String substitute(String text, Map<String, String> vars)
  {
    Matcher m = QUALIFIED_OR_SIMPLE.matcher(text);
    StringBuffer sb = new StringBuffer();
    while (m.find())
      m.appendReplacement(sb, Matcher.quoteReplacement(vars.getOrDefault(m.group(), m.group())));
    m.appendTail(sb);
    return sb.toString();
  }

  private static String erasedName(JavaType type)
  {
    return type.getTypeErasure().getQualifiedName();
  }

  /** A parameter name from its type name: "i" for int, "string" for String[], "list" for List<String>. */
  private static String defaultName(JavaVariable p, String name)
  {
    JavaType type = p.getResolvedType();
    name = name.indexOf('<') >= 0 ? name.substring(0, name.indexOf('<')) : name;
    name = name.substring(name.lastIndexOf('.') + 1);
    if (name.indexOf('[') >= 0)
      name = name.substring(0, name.indexOf('['));
    name = name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    if (type != null && type.isPrimitive())
      name = name.substring(0, 1);
    if (JotNames.isValidIdentifier(name))
      return name;
    if (name.length() > 1 && JotNames.isValidIdentifier(name.substring(0, 1)))
      return name.substring(0, 1);
    return "param";
  }

  private static String defaultValue(JavaType type, String generic)
  {
    if (type == null)
      return "null";
    String name = type.getQualifiedName();
    if (type.isPrimitive())
      return name.equals("boolean") ? "false" : name.equals("long") ? "0L" : name.equals("float") ? "0.0f" :
        name.equals("double") ? "0.0" : "0";
    if (type.isArray())
      return generic.matches("(?:[\\w$]+\\.[\\w$.]+|boolean|byte|char|short|int|long|float|double)(\\[\\])+") ?
        "new " + generic.replaceFirst("\\[\\]", "[0]") : "null";
    if (name.equals("java.util.List"))
      return "java.util.Collections.emptyList()";
    if (name.equals("java.util.Set"))
      return "java.util.Collections.emptySet()";
    if (name.equals("java.util.Map"))
      return "java.util.Collections.emptyMap()";
    return "null";
  }

  /**
   * The text for a type in the file: each qualified class name by its simple name, imported,
   * unless the file already uses that simple name for another class.
   */
  private static String typeText(SourceFile file, String type)
  {
    Matcher m = QUALIFIED.matcher(type);
    StringBuffer sb = new StringBuffer();
    while (m.find())
    {
      String name = m.group();
      String simple = name.substring(name.lastIndexOf('.') + 1);
      boolean clash = false;
      for (SourceImport i : file.getSourceImports())
        clash |= !i.isStatic() && i.getName().endsWith("." + simple) && !i.getName().equals(name);
      for (SourceClass c : file.getClasses())
        clash |= c.getName().equals(simple) && !c.getQualifiedName().equals(name);
      if (!clash)
        SourceUtils.addImport(file, name);
      m.appendReplacement(sb, Matcher.quoteReplacement(clash ? name : simple));
    }
    m.appendTail(sb);
    return sb.toString();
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
