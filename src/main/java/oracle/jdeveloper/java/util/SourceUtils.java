package oracle.jdeveloper.java.util;

import java.lang.reflect.Modifier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceCompoundStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;

/**
 * Static helpers that add source to the model of a file from text. Type names may be given
 * qualified ("java.beans.PropertyChangeSupport", "java.util.List<String>") or as written; a
 * qualified name is written by its simple name, with an import when one is needed.
 */
public final class SourceUtils
{
  private static final Pattern QUALIFIED =
    Pattern.compile("[A-Za-z_$][\\w$]*(?:\\.[A-Za-z_$][\\w$]*)+");

  private SourceUtils()
  {
  }

  /**
   * The method (not constructor) declared in cls with that name and exactly those parameter
   * types; a type given by its simple name matches the qualified one. Null if there is none.
   */
  public static SourceMethod getMethod(SourceClass cls, String name, String[] paramTypes)
  {
    for (JavaMethod m : cls.getDeclaredMethods())
    {
      if (m.isConstructor() || !m.getName().equals(name))
        continue;
      JavaType[] types = m.getParameterTypes();
      if (types.length != paramTypes.length)
        continue;
      boolean same = true;
      for (int i = 0; i < types.length && same; i++)
        same = sameType(types[i].getQualifiedName(), paramTypes[i]);
      if (same && m.getSourceElement() instanceof SourceMethod)
        return (SourceMethod) m.getSourceElement();
    }
    return null;
  }

  private static boolean sameType(String a, String b)
  {
    a = a.replaceAll("<.*>", "").replace(" ", "");
    b = b.replaceAll("<.*>", "").replace(" ", "");
    return a.equals(b) || a.endsWith("." + b) || b.endsWith("." + a);
  }

  /** Appends a method with an empty body to cls (to an interface, one without a body). */
  public static SourceMethod addMethod(SourceClass cls, String returnType, String name, int modifiers)
  {
    SourceFile file = cls.getOwningSourceFile();
    String text = modifiers(modifiers) + typeText(file, returnType) + " " + name + (cls.isInterface() ? "();" : "() {\n}");
    SourceMethod method = (SourceMethod) file.getFactory().createMemberFromText(text);
    method.addSelf(cls);
    return method;
  }

  public static void addMethodParameter(SourceMethod method, String type, String name)
  {
    SourceFactory f = method.getOwningSourceFile().getFactory();
    f.createFormalParameter(f.createLocalVariable(f.createType(typeText(method.getOwningSourceFile(), type)),
                                                  name, null)).addSelf(method);
  }

  public static void addThrows(SourceMethod method, String exceptionType)
  {
    SourceFactory f = method.getOwningSourceFile().getFactory();
    SourceTypeReference type = f.createType(typeText(method.getOwningSourceFile(), exceptionType));
    f.createThrowsClause(new SourceTypeReference[] { type }).addSelf(method);
  }

  /** "return expression;" */
  public static void addReturn(SourceBlock block, String expression)
  {
    addStatement(block, "return " + expression + ";");
  }

  /** "lhs = rhs;" */
  public static void addAssignStatement(SourceBlock block, String lhs, String rhs)
  {
    addStatement(block, lhs + " = " + rhs + ";");
  }

  /** "target.method(args);", or "method(args);" for a null or empty target. */
  public static void addMethodCallStatement(SourceBlock block, String target, String method, String[] args)
  {
    String prefix = (target == null || target.isEmpty()) ? "" : target + ".";
    addStatement(block, prefix + method + "(" + (args == null ? "" : String.join(", ", args)) + ");");
  }

  /** Appends a constructor with an empty body to cls. */
  public static SourceMethod addConstructor(SourceClass cls, int modifiers)
  {
    SourceFile file = cls.getOwningSourceFile();
    SourceMethod ctor = (SourceMethod) file.getFactory().createMemberFromText(modifiers(modifiers) + cls.getName() + "() {\n}");
    ctor.addSelf(cls);
    return ctor;
  }

  public static void addStatement(SourceBlock block, String statement)
  {
    block.getOwningSourceFile().getFactory().createStatementFromText(statement).addSelf(block);
  }

  /** "type name = init;" (no initializer when init is empty). */
  public static SourceVariableDeclaration addLocalVariableDeclaration(SourceBlock block, String type,
                                                                      String name, String init)
  {
    SourceFile file = block.getOwningSourceFile();
    String text = typeText(file, type) + " " + name + (isEmpty(init) ? "" : " = " + init) + ";";
    SourceVariableDeclaration decl =
      (SourceVariableDeclaration) file.getFactory().createStatementFromText(text);
    decl.addSelf(block);
    return decl;
  }

  /** Adds a field after the class's fields; init "" means no initializer. */
  public static SourceFieldDeclaration addField(SourceClass cls, String type, String name, int modifiers,
                                                String init)
  {
    SourceFile file = cls.getOwningSourceFile();
    String text = modifiers(modifiers) + typeText(file, type) + " " + name +
      (isEmpty(init) ? "" : " = " + init) + ";";
    SourceFieldDeclaration field = (SourceFieldDeclaration) file.getFactory().createMemberFromText(text);
    field.addSelf(cls);
    return field;
  }

  /** "if (condition) { then }" */
  public static void addIfStatement(SourceBlock block, String condition, SourceBlock then)
  {
    SourceFactory f = block.getOwningSourceFile().getFactory();
    f.createIfStatement(f.createExpression(condition), f.createBlockStatement(then), null).addSelf(block);
  }

  /** "if (condition) { then } else { otherwise }" */
  public static void addIfElseStatement(SourceBlock block, String condition, SourceBlock then,
                                        SourceBlock otherwise)
  {
    SourceFactory f = block.getOwningSourceFile().getFactory();
    f.createIfStatement(f.createExpression(condition), f.createBlockStatement(then),
                        f.createElseClause(f.createBlockStatement(otherwise))).addSelf(block);
  }

  /**
   * Adds the interface to what a class implements (an interface extends), with an import, unless
   * the clause already names it.
   */
  public static void addSuperInterface(SourceClass cls, String name)
  {
    for (JavaType t : cls.getInterfaces())
      if (sameType(t.getTypeErasure().getQualifiedName(), name))
        return;
    SourceFile file = cls.getOwningSourceFile();
    cls.getSourceInterfaces().add(file.getFactory().createType(typeText(file, name)));
  }

  /** Imports the class unless the file already sees it by its simple name. */
  public static void addImport(SourceFile file, String name)
  {
    if (!isImported(file, name))
      file.getFactory().createImportDeclaration(0, name).addSelf(file);
  }

  private static boolean isImported(SourceFile file, String name)
  {
    String pkg = name.substring(0, Math.max(0, name.lastIndexOf('.')));
    if (pkg.equals("java.lang") || pkg.equals(file.getPackageName()))
      return true;
    for (SourceImport i : file.getSourceImports())
      if (!i.isStatic() && (i.getName().equals(name) || i.getName().equals(pkg + ".*")))
        return true;
    return false;
  }

  /**
   * The text to write for a type in the file: each qualified class name becomes its simple name,
   * imported if needed, unless another class of that simple name is already in use.
   */
  private static String typeText(SourceFile file, String type)
  {
    Matcher m = QUALIFIED.matcher(type);
    StringBuffer sb = new StringBuffer();
    while (m.find())
    {
      String name = m.group();
      String simple = name.substring(name.lastIndexOf('.') + 1);
      m.appendReplacement(sb, Matcher.quoteReplacement(canUseSimpleName(file, name, simple) ? simple : name));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  private static boolean canUseSimpleName(SourceFile file, String name, String simple)
  {
    if (isImported(file, name))
      return true;
    for (SourceImport i : file.getSourceImports())
      if (!i.isStatic() && i.getName().endsWith("." + simple))
        return false;
    for (SourceClass c : file.getClasses())
      if (c.getName().equals(simple))
        return false;
    addImport(file, name);
    return true;
  }

  private static String modifiers(int modifiers)
  {
    String s = Modifier.toString(modifiers);
    return s.isEmpty() ? "" : s + " ";
  }

  private static boolean isEmpty(String s)
  {
    return s == null || s.length() == 0;
  }

  /** The constructor without parameters declared in cls, else null. */
  public static SourceMethod getDefaultConstructor(SourceClass cls)
  {
    for (Object o : cls.getSourceConstructors())
      if (((SourceMethod) o).getSourceParameters().isEmpty())
        return (SourceMethod) o;
    return null;
  }

  /** The "static void main(String[] args)" declared in cls, else null. */
  public static SourceMethod getMainMethod(SourceClass cls)
  {
    for (Object o : cls.getSourceMethods("main"))
    {
      SourceMethod m = (SourceMethod) o;
      if (Modifier.isStatic(m.getModifiers()) && m.getSourceParameters().size() == 1)
        return m;
    }
    return null;
  }

  /** A "public static void main(String[] args)" with an empty body, not yet in cls. */
  public static SourceMethod createMainMethod(SourceClass cls)
  {
    return (SourceMethod) cls.getOwningSourceFile().getFactory()
      .createMemberFromText("public static void main(String[] args) {\n}");
  }

  /** Appends createMainMethod(cls) to cls. */
  public static SourceMethod addMainMethod(SourceClass cls)
  {
    SourceMethod main = createMainMethod(cls);
    main.addSelf(cls);
    return main;
  }

  /** A method with an empty body before or after sibling (appended when sibling is null). */
  public static SourceMethod addMethod(SourceClass cls, String returnType, String name, int modifiers,
                                       SourceMember sibling, boolean before)
  {
    SourceFile file = cls.getOwningSourceFile();
    String text = modifiers(modifiers) + typeText(file, returnType) + " " + name + (cls.isInterface() ? "();" : "() {\n}");
    SourceMethod method = (SourceMethod) file.getFactory().createMemberFromText(text);
    addMember(cls, method, sibling, before);
    return method;
  }

  /** Puts member before or after sibling; with no sibling, adds it to cls. */
  public static void addMember(SourceClass cls, SourceMember member, SourceMember sibling, boolean before)
  {
    if (sibling == null)
      member.addSelf(cls);
    else
      member.addSelf(sibling, before);
  }

  /** Appends "static { block }" to cls; block is the initializer's body from then on. */
  public static void addStaticClassInitializer(SourceClass cls, SourceBlock block)
  {
    SourceClassInitializer init = getFactory(cls).createClassInitializer(Modifier.STATIC, null);
    init.getBlock().replaceSelf(block);
    init.addSelf(cls);
  }

  /** A field declaration "type name = init;" (no initializer when init is null), not yet in cls. */
  public static SourceFieldDeclaration createField(SourceClass cls, String type, String name, int modifiers,
                                                   String init)
  {
    SourceFile file = cls.getOwningSourceFile();
    String text = modifiers(modifiers) + typeText(file, type) + " " + name +
      (isEmpty(init) ? "" : " = " + init) + ";";
    return (SourceFieldDeclaration) file.getFactory().createMemberFromText(text);
  }

  public static SourceFactory getFactory(SourceElement element)
  {
    return element.getOwningSourceFile().getFactory();
  }

  /** Appends the statement "text;" to block. */
  public static SourceElement addExpressionStatement(SourceBlock block, String text)
  {
    return addExpressionStatement(block, text, null, false);
  }

  /**
   * Puts the statement "text;" before or after anchor; with no anchor, first in the block (before)
   * or last (after).
   */
  public static SourceElement addExpressionStatement(SourceBlock block, String text, SourceElement anchor,
                                                     boolean before)
  {
    SourceStatement statement = (SourceStatement) getFactory(block).createStatementFromText(text + ";");
    addStatement(block, statement, anchor, before);
    return statement;
  }

  /** As above, for the statement of an expression. */
  public static SourceElement addExpressionStatement(SourceBlock block, SourceExpression expression,
                                                     SourceElement anchor, boolean before)
  {
    SourceStatement statement = getFactory(block).createExpressionStatement(expression);
    addStatement(block, statement, anchor, before);
    return statement;
  }

  /** The expression "variable = value". */
  public static SourceExpression createAssign(SourceBlock block, String variable, String value)
  {
    return getFactory(block).createExpression(variable + " = " + value);
  }

  /**
   * Appends "try { tryBlock } catch (exceptionType variable) { catchBlock }" to block; the two
   * blocks are the statement's from then on.
   */
  public static SourceStatement addTryCatchStatement(SourceBlock block, SourceBlock tryBlock, String exceptionType,
                                                     String variable, SourceBlock catchBlock)
  {
    SourceTryStatement statement = (SourceTryStatement) getFactory(block).createStatementFromText(
      "try {\n} catch (" + typeText(block.getOwningSourceFile(), exceptionType) + " " + variable + ") {\n}");
    statement.getPrimaryClause().replaceSelf(tryBlock);
    ((SourceCompoundStatement) statement.getCatchClauses().get(0)).getPrimaryClause().replaceSelf(catchBlock);
    statement.addSelf(block);
    return statement;
  }

  /** Puts statement before or after anchor; with no anchor, first in the block (before) or last. */
  public static void addStatement(SourceBlock block, SourceStatement statement, SourceElement anchor,
                                  boolean before)
  {
    if (anchor != null)
      statement.addSelf(anchor, before);
    else if (before)
      block.getCodeElements().add(0, statement);
    else
      statement.addSelf(block);
  }

  /** Adds the comment "// text" to block. */
  public static void addLineComment(SourceBlock block, String text)
  {
    getFactory(block).createDocCommentFromText("// " + text).addSelf(block);
  }
}
