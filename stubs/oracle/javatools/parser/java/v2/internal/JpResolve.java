// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): what
// names and calls in source refer to, the types of expressions, the parser's expression codes
// (jsr198.md appendix A), and the type relations (descriptor, hierarchy, assignability).
package oracle.javatools.parser.java.v2.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.*;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.CatchClause;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.ForEachStmt;
import com.github.javaparser.ast.stmt.ForStmt;
import com.github.javaparser.ast.stmt.Statement;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;

/**
 * Maps JavaParser expression nodes to numeric expression codes and back, using tables of paired
 * operator names and codes, and lists each expression's operands in source order. resolve first
 * looks a simple name up among the locals, parameters and fields visible from the node, walking
 * outward, and only then as a type. Field and method accesses resolve their scope to a type or a
 * class first. Methods and constructors are matched by name and argument count only, taking the
 * first match in the type and then in its supertypes. typeOf handles literals, casts, creations
 * and some operators directly and otherwise goes through resolve. The type relations build JVM
 * descriptors, a breadth-first list of supertypes that leaves out java.lang.Object, and an
 * assignability check over primitives, arrays and that list.
 */
final class JpResolve
{
  private JpResolve()
  {
  }

  private static final String[] BINARY = { "PLUS", "1", "MINUS", "31", "MULTIPLY", "35", "DIVIDE", "17", "REMAINDER", "33",
    "AND", "3", "OR", "43", "BINARY_AND", "7", "BINARY_OR", "10", "XOR", "12", "EQUALS", "20", "NOT_EQUALS", "42",
    "LESS", "30", "LESS_EQUALS", "25", "GREATER", "22", "GREATER_EQUALS", "21", "LEFT_SHIFT", "28",
    "SIGNED_RIGHT_SHIFT", "51", "UNSIGNED_RIGHT_SHIFT", "56" };
  private static final String[] ASSIGN = { "ASSIGN", "6", "PLUS", "2", "MINUS", "32", "MULTIPLY", "36", "DIVIDE", "18",
    "REMAINDER", "34", "BINARY_AND", "8", "BINARY_OR", "11", "XOR", "13", "LEFT_SHIFT", "29", "SIGNED_RIGHT_SHIFT", "52",
    "UNSIGNED_RIGHT_SHIFT", "57" };
  private static final String[] UNARY = { "PLUS", "44", "MINUS", "37", "PREFIX_INCREMENT", "48", "PREFIX_DECREMENT", "47",
    "LOGICAL_COMPLEMENT", "41", "BITWISE_COMPLEMENT", "9", "POSTFIX_INCREMENT", "46", "POSTFIX_DECREMENT", "45" };

  private static int code(String[] table, String name)
  {
    for (int i = 0; i < table.length; i += 2)
      if (table[i].equals(name))
        return Integer.parseInt(table[i + 1]);
    return 0;
  }

  /** The operator name of a code in a table, or null. */
  static String operator(String[] table, int code)
  {
    for (int i = 0; i < table.length; i += 2)
      if (Integer.parseInt(table[i + 1]) == code)
        return table[i];
    return null;
  }

  static BinaryExpr.Operator binaryOperator(int code)
  {
    String name = operator(BINARY, code);
    return name == null ? null : BinaryExpr.Operator.valueOf(name);
  }

  static AssignExpr.Operator assignOperator(int code)
  {
    String name = operator(ASSIGN, code);
    return name == null ? null : AssignExpr.Operator.valueOf(name);
  }

  static UnaryExpr.Operator unaryOperator(int code)
  {
    String name = operator(UNARY, code);
    return name == null ? null : UnaryExpr.Operator.valueOf(name);
  }

  /** The parser's expression code of an expression node (1..57). */
  static int expressionCode(Node n)
  {
    if (n instanceof BinaryExpr) return code(BINARY, ((BinaryExpr) n).getOperator().name());
    if (n instanceof AssignExpr) return code(ASSIGN, ((AssignExpr) n).getOperator().name());
    if (n instanceof UnaryExpr) return code(UNARY, ((UnaryExpr) n).getOperator().name());
    if (n instanceof AnnotationExpr) return 4;
    if (n instanceof ArrayInitializerExpr) return 5;
    if (n instanceof ClassExpr) return 14;
    if (n instanceof ConditionalExpr) return 15;
    if (n instanceof ArrayAccessExpr) return 16;
    if (n instanceof FieldAccessExpr) return 19;
    if (n instanceof InstanceOfExpr) return 23;
    if (n instanceof MethodCallExpr) return 24;
    if (n instanceof LiteralExpr) return 27;
    if (n instanceof EnclosedExpr) return 38;
    if (n instanceof ArrayCreationExpr) return 39;
    if (n instanceof ObjectCreationExpr) return 40;
    if (n instanceof SuperExpr) return ((SuperExpr) n).getTypeName().isPresent() ? 49 : 53;
    if (n instanceof ThisExpr) return ((ThisExpr) n).getTypeName().isPresent() ? 50 : 53;
    if (n instanceof NameExpr) return 53;
    if (n instanceof TypeExpr) return 54;
    if (n instanceof CastExpr) return 55;
    return 26;
  }

  /** The operand nodes of an expression, in source order. */
  static List<Node> operands(Node n)
  {
    List<Node> list = new ArrayList<>();
    if (n instanceof BinaryExpr) { list.add(((BinaryExpr) n).getLeft()); list.add(((BinaryExpr) n).getRight()); }
    else if (n instanceof AssignExpr) { list.add(((AssignExpr) n).getTarget()); list.add(((AssignExpr) n).getValue()); }
    else if (n instanceof UnaryExpr) list.add(((UnaryExpr) n).getExpression());
    else if (n instanceof ConditionalExpr)
    {
      list.add(((ConditionalExpr) n).getCondition());
      list.add(((ConditionalExpr) n).getThenExpr());
      list.add(((ConditionalExpr) n).getElseExpr());
    }
    else if (n instanceof ArrayAccessExpr) { list.add(((ArrayAccessExpr) n).getName()); list.add(((ArrayAccessExpr) n).getIndex()); }
    else if (n instanceof FieldAccessExpr) list.add(((FieldAccessExpr) n).getScope());
    else if (n instanceof MethodCallExpr) ((MethodCallExpr) n).getScope().ifPresent(list::add);
    else if (n instanceof ObjectCreationExpr) ((ObjectCreationExpr) n).getScope().ifPresent(list::add);
    else if (n instanceof CastExpr) { list.add(((CastExpr) n).getType()); list.add(((CastExpr) n).getExpression()); }
    else if (n instanceof EnclosedExpr) list.add(((EnclosedExpr) n).getInner());
    else if (n instanceof InstanceOfExpr) { list.add(((InstanceOfExpr) n).getExpression()); list.add(((InstanceOfExpr) n).getType()); }
    else if (n instanceof ArrayInitializerExpr) list.addAll(((ArrayInitializerExpr) n).getValues());
    return list;
  }

  // ---- what names refer to

  /** The variable, field, method, constructor or class that an expression names; null if unknown. */
  static Object resolve(JpFile file, Node n)
  {
    if (n instanceof NameExpr)
    {
      String name = ((NameExpr) n).getNameAsString();
      Object v = variable(file, n, name);
      return v != null ? v : file.project().resolveName(name, n);
    }
    if (n instanceof FieldAccessExpr)
    {
      FieldAccessExpr fa = (FieldAccessExpr) n;
      JavaType scope = scopeType(file, fa.getScope());
      if (scope != null)
        return field(scope, fa.getNameAsString());
      return file.project().getClass(fa.toString());
    }
    if (n instanceof MethodCallExpr)
    {
      MethodCallExpr mc = (MethodCallExpr) n;
      JavaType scope = mc.getScope().map(s -> scopeType(file, s)).orElse(enclosingClass(file, n));
      return scope == null ? null : method(scope, mc.getNameAsString(), mc.getArguments().size(), false);
    }
    if (n instanceof ObjectCreationExpr)
    {
      ObjectCreationExpr oc = (ObjectCreationExpr) n;
      JavaType t = file.project().resolveType(oc.getType(), n);
      return t == null ? null : method(t, null, oc.getArguments().size(), true);
    }
    if (n instanceof ThisExpr || n instanceof SuperExpr)
      return enclosingClass(file, n);
    return null;
  }

  private static JavaType scopeType(JpFile file, Expression scope)
  {
    Object o = resolve(file, scope);
    if (o instanceof JavaClass && (scope instanceof NameExpr || scope instanceof FieldAccessExpr) && !(o instanceof JavaHasType))
      return (JavaType) o;
    return typeOf(file, scope);
  }

  private static JavaClass enclosingClass(JpFile file, Node n)
  {
    return ((JpElement) file.wrap(n)).owningClass();
  }

  /** A local variable, parameter or field visible at node n. */
  private static Object variable(JpFile file, Node n, String name)
  {
    for (Node child = n, p = n.getParentNode().orElse(null); p != null; child = p, p = p.getParentNode().orElse(null))
    {
      if (p instanceof BlockStmt)
      {
        for (Statement s : ((BlockStmt) p).getStatements())
        {
          if (s == child)
            break;
          if (s instanceof ExpressionStmt && ((ExpressionStmt) s).getExpression() instanceof VariableDeclarationExpr)
            for (VariableDeclarator v : ((VariableDeclarationExpr) ((ExpressionStmt) s).getExpression()).getVariables())
              if (v.getNameAsString().equals(name))
                return file.wrap(v);
        }
      }
      List<Node> declared = new ArrayList<>();
      if (p instanceof CallableDeclaration)
        declared.addAll(((CallableDeclaration<?>) p).getParameters());
      if (p instanceof LambdaExpr)
        declared.addAll(((LambdaExpr) p).getParameters());
      if (p instanceof CatchClause)
        declared.add(((CatchClause) p).getParameter());
      if (p instanceof ForEachStmt)
        declared.addAll(((ForEachStmt) p).getVariable().getVariables());
      if (p instanceof ForStmt)
        for (Expression e : ((ForStmt) p).getInitialization())
          if (e instanceof VariableDeclarationExpr)
            declared.addAll(((VariableDeclarationExpr) e).getVariables());
      for (Node d : declared)
        if (d instanceof Parameter && ((Parameter) d).getNameAsString().equals(name) ||
            d instanceof VariableDeclarator && ((VariableDeclarator) d).getNameAsString().equals(name))
          return file.wrap(d);
      if (p instanceof com.github.javaparser.ast.body.TypeDeclaration)
      {
        JavaField f = field((JavaType) file.wrap(p), name);
        if (f != null)
          return f;
      }
    }
    return null;
  }

  static JavaField field(JavaType type, String name)
  {
    for (JavaType t = type; t != null; t = t.getSuperclass())
    {
      JavaField f = t.getDeclaredField(name);
      if (f != null)
        return f;
    }
    for (Object i : hierarchy(type))
    {
      JavaField f = ((JavaType) i).getDeclaredField(name);
      if (f != null)
        return f;
    }
    return null;
  }

  /** The first method (or constructor) of that name and parameter count, searching supertypes. */
  static JavaMethod method(JavaType type, String name, int count, boolean constructor)
  {
    List<JavaType> types = new ArrayList<>();
    types.add(type);
    if (!constructor)
      for (Object o : hierarchy(type))
        types.add((JavaType) o);
    for (JavaType t : types)
      for (JavaMethod m : (constructor ? (Collection<JavaMethod>) t.getDeclaredConstructors() : t.getDeclaredMethods()))
        if (m.isConstructor() == constructor && (constructor || m.getName().equals(name)) && m.getParameterTypes().length == count)
          return m;
    return null;
  }

  /** The type of an expression, or null when it cannot be worked out. */
  static JavaType typeOf(JpFile file, Expression e)
  {
    JpProject project = file.project();
    if (e instanceof StringLiteralExpr || e instanceof TextBlockLiteralExpr) return project.getClass("java.lang.String");
    if (e instanceof IntegerLiteralExpr) return project.getClass("int");
    if (e instanceof LongLiteralExpr) return project.getClass("long");
    if (e instanceof DoubleLiteralExpr) return project.getClass(e.toString().toLowerCase().endsWith("f") ? "float" : "double");
    if (e instanceof BooleanLiteralExpr || e instanceof InstanceOfExpr) return project.getClass("boolean");
    if (e instanceof CharLiteralExpr) return project.getClass("char");
    if (e instanceof EnclosedExpr) return typeOf(file, ((EnclosedExpr) e).getInner());
    if (e instanceof CastExpr) return project.resolveType(((CastExpr) e).getType(), e);
    if (e instanceof ObjectCreationExpr) return project.resolveType(((ObjectCreationExpr) e).getType(), e);
    if (e instanceof ThisExpr) return enclosingClass(file, e);
    if (e instanceof AssignExpr) return typeOf(file, ((AssignExpr) e).getTarget());
    if (e instanceof BinaryExpr)
    {
      BinaryExpr b = (BinaryExpr) e;
      int code = expressionCode(b);
      if (code == 3 || code == 43 || code == 20 || code == 42 || code == 30 || code == 25 || code == 22 || code == 21)
        return project.getClass("boolean");
      JavaType l = typeOf(file, b.getLeft());
      JavaType r = typeOf(file, b.getRight());
      if (code == 1 && (isString(l) || isString(r)))
        return project.getClass("java.lang.String");
      return l;
    }
    Object o = resolve(file, e);
    if (o instanceof JavaMethod)
      return ((JavaMethod) o).isConstructor() ? ((JavaMethod) o).getOwningClass() : ((JavaMethod) o).getReturnType();
    if (o instanceof JavaHasType)
      return ((JavaHasType) o).getResolvedType();
    return null;
  }

  private static boolean isString(JavaType t)
  {
    return t != null && "java.lang.String".equals(t.getQualifiedName());
  }

  static Object literalValue(Expression e)
  {
    if (e instanceof StringLiteralExpr) return ((StringLiteralExpr) e).asString();
    if (e instanceof IntegerLiteralExpr) return ((IntegerLiteralExpr) e).asNumber();
    if (e instanceof LongLiteralExpr) return ((LongLiteralExpr) e).asNumber();
    if (e instanceof DoubleLiteralExpr) return ((DoubleLiteralExpr) e).asDouble();
    if (e instanceof BooleanLiteralExpr) return ((BooleanLiteralExpr) e).getValue();
    if (e instanceof CharLiteralExpr) return ((CharLiteralExpr) e).asChar();
    return null;
  }

  /** An annotation value: a constant, a class, an enum constant, an annotation or an array of them. */
  static Object annotationValue(JpFile file, Expression e)
  {
    if (e instanceof ArrayInitializerExpr)
    {
      List<Expression> values = ((ArrayInitializerExpr) e).getValues();
      Object[] array = new Object[values.size()];
      for (int i = 0; i < array.length; i++)
        array[i] = annotationValue(file, values.get(i));
      return array;
    }
    if (e instanceof ClassExpr)
      return file.project().resolveType(((ClassExpr) e).getType(), e);
    if (e instanceof AnnotationExpr)
      return file.wrap(e);
    Object literal = literalValue(e);
    return literal != null ? literal : resolve(file, e);
  }

  // ---- type relations

  static String descriptor(JavaType t)
  {
    if (t.isArray())
      return "[".repeat(t.getArrayDimensions()) + descriptor(((JpCompiledType.ArrayType) t).component());
    if (t.isPrimitive())
    {
      String[] p = { "boolean", "Z", "byte", "B", "char", "C", "short", "S", "int", "I", "long", "J", "float", "F", "double", "D", "void", "V" };
      for (int i = 0; i < p.length; i += 2)
        if (p[i].equals(t.getQualifiedName()))
          return p[i + 1];
    }
    return "L" + t.getVMName() + ";";
  }

  /** Every supertype (superclasses and interfaces, transitively), without java.lang.Object. */
  static Collection hierarchy(JavaType type)
  {
    Set<String> seen = new LinkedHashSet<>();
    List<JavaType> list = new ArrayList<>();
    List<JavaType> todo = new ArrayList<>();
    todo.add(type);
    while (!todo.isEmpty())
    {
      JavaType t = todo.remove(0);
      List<JavaType> supers = new ArrayList<>();
      if (t.getSuperclass() != null)
        supers.add(t.getSuperclass());
      for (Object i : t.getInterfaces())
        supers.add((JavaType) i);
      for (JavaType s : supers)
        if (!"java.lang.Object".equals(s.getQualifiedName()) && seen.add(s.getQualifiedName()))
        {
          list.add(s);
          todo.add(s);
        }
    }
    return list;
  }

  static boolean isAssignable(JavaType to, JavaType from)
  {
    if (to == null || from == null)
      return false;
    String target = to.getQualifiedName();
    if (target.equals(from.getQualifiedName()))
      return true;
    if (to.isPrimitive() || from.isPrimitive())
    {
      String widen = "byte short int long float double char int";
      int a = widen.indexOf(from.getQualifiedName()), b = widen.indexOf(target);
      return to.isPrimitive() && from.isPrimitive() && !"boolean".equals(target) && a >= 0 && b > a &&
        !("char".equals(target)) && !("short".equals(target) && "char".equals(from.getQualifiedName()));
    }
    if ("java.lang.Object".equals(target))
      return true;
    if (from.isArray())
      return to.isArray() && to.getArrayDimensions() == from.getArrayDimensions() &&
        isAssignable(((JpCompiledType.ArrayType) to).component(), ((JpCompiledType.ArrayType) from).component());
    for (Object s : hierarchy(from))
      if (((JavaType) s).getQualifiedName().equals(target))
        return true;
    return false;
  }
}
