// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): the
// SourceFactory of one file, making detached JavaParser nodes.
package oracle.javatools.parser.java.v2.internal;

import java.util.ArrayList;
import java.util.List;

import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.BinaryExpr;
import com.github.javaparser.ast.expr.EnclosedExpr;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.UnaryExpr;
import com.github.javaparser.ast.expr.VariableDeclarationExpr;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.ForStmt;
import com.github.javaparser.ast.stmt.IfStmt;
import com.github.javaparser.ast.stmt.Statement;
import com.github.javaparser.ast.type.ReferenceType;
import com.github.javaparser.ast.type.Type;

import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.EnumDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.comments.JavadocComment;
import com.github.javaparser.ast.comments.TraditionalJavadocComment;
import com.github.javaparser.ast.expr.AssignExpr;
import com.github.javaparser.ast.expr.SimpleName;
import com.github.javaparser.ast.expr.TypeExpr;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.TryStmt;
import com.github.javaparser.printer.lexicalpreservation.LexicalPreservingPrinter;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.*;
import oracle.javatools.parser.java.v2.model.expression.*;
import oracle.javatools.parser.java.v2.model.statement.*;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceElseClause;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;

/**
 * Builds detached JavaParser nodes for one file and hands each back wrapped by that file. A few
 * builders call node constructors on the given parts directly. Many others print their parts to
 * text with t and ts, parse that text with JpFile.parser(), and pass the result through fresh.
 * fresh clears ranges, tokens and lexical-preservation data so the new node has no place in the
 * file. On text that does not parse, the fromText builders return null, member, statement and
 * expression throw IllegalArgumentException, and the direct get() calls throw. Operator codes
 * outside the handled set throw IllegalArgumentException.
 */
final class JpFactory extends SourceFactory
{
  private final JpFile _file;

  JpFactory(JpFile file)
  {
    _file = file;
  }

  /** A parsed snippet is new text: it has no place in the file yet. */
  static Node fresh(Node n)
  {
    for (Node x : n.findAll(Node.class))
    {
      x.setRange(null);
      x.setTokenRange(null);
      x.removeData(LexicalPreservingPrinter.NODE_TEXT_DATA);
    }
    return n;
  }

  private static Node node(SourceElement e)
  {
    return ((JpElement) e)._node;
  }

  public SourceBlock createBlock()
  {
    return (SourceBlock) _file.wrap(new BlockStmt());
  }

  public SourceTypeReference createType(String typeText)
  {
    return (SourceTypeReference) _file.wrap(fresh(JpFile.parser().parseType(typeText).getResult().get()));
  }

  public SourceExpression createExpression(String expressionText)
  {
    return (SourceExpression) _file.wrap(fresh(JpFile.parser().parseExpression(expressionText).getResult().get()));
  }

  public SourceLocalVariable createLocalVariable(SourceTypeReference type, String name, SourceExpression init)
  {
    VariableDeclarator v = new VariableDeclarator((Type) node(type), name);
    if (init != null)
      v.setInitializer((Expression) node(init));
    return (SourceLocalVariable) _file.wrap(v);
  }

  public SourceExpression createInfixExpression(int op, SourceExpression left, SourceExpression right)
  {
    BinaryExpr.Operator o;
    switch (op)
    {
      case 30: o = BinaryExpr.Operator.LESS; break;
      case 25: o = BinaryExpr.Operator.LESS_EQUALS; break;
      case 22: o = BinaryExpr.Operator.GREATER; break;
      case 21: o = BinaryExpr.Operator.GREATER_EQUALS; break;
      case 20: o = BinaryExpr.Operator.EQUALS; break;
      case 42: o = BinaryExpr.Operator.NOT_EQUALS; break;
      default: throw new IllegalArgumentException("infix operator " + op);
    }
    return (SourceExpression) _file.wrap(new BinaryExpr((Expression) node(left), (Expression) node(right), o));
  }

  public SourceExpression createUnaryExpression(int op, SourceExpression operand)
  {
    UnaryExpr.Operator o;
    switch (op)
    {
      case 46: o = UnaryExpr.Operator.POSTFIX_INCREMENT; break;
      case 45: o = UnaryExpr.Operator.POSTFIX_DECREMENT; break;
      case 48: o = UnaryExpr.Operator.PREFIX_INCREMENT; break;
      case 47: o = UnaryExpr.Operator.PREFIX_DECREMENT; break;
      case 41: o = UnaryExpr.Operator.LOGICAL_COMPLEMENT; break;
      default: throw new IllegalArgumentException("unary operator " + op);
    }
    return (SourceExpression) _file.wrap(new UnaryExpr((Expression) node(operand), o));
  }

  public SourceStatement createBlockStatement(SourceBlock block)
  {
    return new JpKinds.BlockStatement(_file, node(block));
  }

  public SourceForStatement createForVariableStatement(SourceLocalVariable init, SourceExpression condition,
                                                       SourceExpression update, SourceStatement body)
  {
    NodeList<Expression> inits = new NodeList<>();
    inits.add(new VariableDeclarationExpr((VariableDeclarator) node(init)));
    NodeList<Expression> updates = new NodeList<>();
    if (update != null)
      updates.add((Expression) node(update));
    ForStmt f = new ForStmt(inits, condition == null ? null : (Expression) node(condition), updates,
                            (Statement) node(body));
    return (SourceForStatement) _file.wrap(f);
  }

  public SourceAnnotation createAnnotationFromText(String text)
  {
    return (SourceAnnotation) JpFile.parser().parseAnnotation(text).getResult().map(this::wrapFresh).orElse(null);
  }

  public SourceElement createMemberFromText(String text)
  {
    return JpFile.parser().parseBodyDeclaration(text).getResult().map(this::wrapFresh).orElse(null);
  }

  public SourceElement createStatementFromText(String text)
  {
    return JpFile.parser().parseStatement(text).getResult().map(this::wrapFresh).orElse(null);
  }

  public SourceStatement createIfStatement(SourceExpression condition, SourceStatement then,
                                           SourceElseClause elseClause)
  {
    Expression c = (Expression) node(condition);
    // the if statement supplies the parentheses
    while (c instanceof EnclosedExpr)
      c = ((EnclosedExpr) c).getInner();
    IfStmt s = new IfStmt(c, (Statement) node(then), elseClause == null ? null : (Statement) node(elseClause));
    return (SourceStatement) _file.wrap(s);
  }

  public SourceElseClause createElseClause(SourceStatement statement)
  {
    return new JpElement.ElseClause(_file, node(statement));
  }

  public SourceFormalParameter createFormalParameter(SourceLocalVariable variable)
  {
    VariableDeclarator v = (VariableDeclarator) node(variable);
    return (SourceFormalParameter) _file.wrap(new Parameter(v.getType(), v.getNameAsString()));
  }

  public SourceElement createThrowsClause(SourceTypeReference[] types)
  {
    List<ReferenceType> list = new ArrayList<>();
    for (SourceTypeReference t : types)
      list.add((ReferenceType) node(t));
    return new JpElement.ThrowsClause(_file, list);
  }

  public SourceImport createImportDeclaration(int flags, String name)
  {
    boolean asterisk = name.endsWith(".*");
    String n = asterisk ? name.substring(0, name.length() - 2) : name;
    return (SourceImport) _file.wrap(new ImportDeclaration(n, (flags & 8) != 0, asterisk));
  }

  // ---- builders of the javax.ide bridge: each prints its parts and parses the result

  /** The source text of a part ("" for none); lists and clauses give their items joined by commas. */
  private static String t(SourceElement e)
  {
    if (e == null)
      return "";
    if (e instanceof JpClause)
    {
      JpClause c = (JpClause) e;
      StringBuilder sb = new StringBuilder();
      for (Node p : c.parts())
        sb.append(sb.length() > 0 ? ", " : "").append(p);
      return c.getSymbolKind() == 4 || c.getSymbolKind() == 2 ? "{\n" + sb.toString().replace(", ", "\n") + "\n}" : sb.toString();
    }
    return node(e).toString();
  }

  private static String ts(SourceElement[] parts, String sep)
  {
    StringBuilder sb = new StringBuilder();
    for (SourceElement p : parts == null ? new SourceElement[0] : parts)
      sb.append(sb.length() > 0 ? sep : "").append(t(p));
    return sb.toString();
  }

  private static String typeParameters(SourceTypeParameter[] tps)
  {
    return tps == null || tps.length == 0 ? "" : "<" + ts(tps, ", ") + "> ";
  }

  private SourceElement wrapFresh(Node n)
  {
    return _file.wrap(fresh(n));
  }

  private SourceElement member(String text)
  {
    return wrapFresh(JpFile.parser().parseBodyDeclaration(text).getResult().orElseThrow(() -> new IllegalArgumentException(text)));
  }

  private SourceElement statement(String text)
  {
    return wrapFresh(JpFile.parser().parseStatement(text).getResult().orElseThrow(() -> new IllegalArgumentException(text)));
  }

  private SourceElement expression(String text)
  {
    return wrapFresh(JpFile.parser().parseExpression(text).getResult().orElseThrow(() -> new IllegalArgumentException(text)));
  }

  /** A clause of that kind over a holder node parsed from text. */
  private SourceElement clause(int kind, String holderText, boolean member)
  {
    Node holder = member ? JpFile.parser().parseBodyDeclaration(holderText).getResult().get() :
      JpFile.parser().parseStatement(holderText).getResult().get();
    if (kind == 51)
      holder = ((ExpressionStmt) holder).getExpression();
    return new JpClause(_file, fresh(holder), kind);
  }

  public SourceElement createName(String name) { return _file.wrap(new SimpleName(name)); }
  public SourceElement createType(String name, int dimensions) { return createType(name + "[]".repeat(dimensions)); }
  public SourceElement createBlockFromText(String text) { return createStatementFromText(text); }
  public SourceElement createClassFromText(String text) { return createMemberFromText(text); }
  public SourceExpression createExpressionFromText(String text) { return (SourceExpression) JpFile.parser().parseExpression(text).getResult().map(this::wrapFresh).orElse(null); }
  public SourceElement createTypeFromText(String text) { return JpFile.parser().parseType(text).getResult().map(this::wrapFresh).orElse(null); }
  public SourceBlockElement createBlockElementFromText(String text) { return (SourceBlockElement) createStatementFromText(text); }

  /** A Javadoc comment; text starting with "//" gives a line comment. */
  public SourceElement createDocCommentFromText(String text)
  {
    String content = text.trim();
    if (content.startsWith("//"))
      return _file.wrap(new com.github.javaparser.ast.comments.LineComment(content.substring(2)));
    if (content.startsWith("/**"))
      content = content.substring(3, content.length() - 2);
    return _file.wrap(new TraditionalJavadocComment(content));
  }

  public SourceTypeArgument createTypeArgument(int bound, SourceTypeReference type)
  {
    String text = bound == 1 ? "? extends " + t(type) : bound == 2 ? "? super " + t(type) : bound == 3 ? "?" : t(type);
    Node n = JpFile.parser().parseClassOrInterfaceType("X<" + text + ">").getResult().get().getTypeArguments().get().get(0);
    return (SourceTypeArgument) new JpKinds.TypeArgument(_file, fresh(n));
  }

  public SourceElement createAnnotation(String name, SourceListExpression arguments)
  {
    return wrapFresh(JpFile.parser().parseAnnotation("@" + name + (arguments == null ? "" : "(" + t(arguments) + ")")).getResult().get());
  }

  public SourceTypeParameter createTypeParameter(String name, SourceTypeReference[] bounds)
  {
    String text = name + (bounds == null || bounds.length == 0 ? "" : " extends " + ts(bounds, " & "));
    return (SourceTypeParameter) wrapFresh(JpFile.parser().parseTypeParameter(text).getResult().get());
  }

  public SourceElement createPackageDeclaration(String name)
  {
    return wrapFresh(JpFile.parser().parsePackageDeclaration("package " + name + ";").getResult().get());
  }

  public SourceClass createClass(int typeKind, String name, SourceTypeParameter[] typeParameters, SourceSuperclassClause superclass,
                                 SourceInterfacesClause interfaces, SourceClassBody body)
  {
    String keyword = typeKind == 1 ? "interface" : typeKind == 2 ? "enum" : typeKind == 3 ? "@interface" : "class";
    String text = keyword + " " + name + (typeParameters == null || typeParameters.length == 0 ? "" : "<" + ts(typeParameters, ", ") + ">") +
      (superclass == null ? "" : " extends " + t(superclass)) +
      (interfaces == null ? "" : (typeKind == 1 ? " extends " : " implements ") + t(interfaces)) + " " + (body == null ? "{\n}" : t(body));
    return (SourceClass) member(text);
  }

  public SourceElement createConstructor(SourceTypeParameter[] typeParameters, SourceFormalParameterList parameters,
                                         SourceThrowsClause exceptions, SourceBlock block)
  {
    return member(typeParameters(typeParameters) + "Constructor(" + t(parameters) + ")" +
                  (exceptions == null ? "" : " throws " + t(exceptions)) + " " + (block == null ? "{\n}" : t(block)));
  }

  public SourceElement createMethod(SourceTypeParameter[] typeParameters, SourceTypeReference returnType, String name,
                                    SourceFormalParameterList parameters, SourceThrowsClause exceptions, SourceBlock block)
  {
    return member(typeParameters(typeParameters) + t(returnType) + " " + name + "(" + t(parameters) + ")" +
                  (exceptions == null ? "" : " throws " + t(exceptions)) + (block == null ? ";" : " " + t(block)));
  }

  public SourceEnumConstant createEnumConstant(String name, SourceListExpression arguments, SourceClassBody body)
  {
    EnumDeclaration e = (EnumDeclaration) JpFile.parser().parseBodyDeclaration(
      "enum E { " + name + (arguments == null ? "" : "(" + t(arguments) + ")") + (body == null ? "" : " " + t(body)) + " }").getResult().get();
    return (SourceEnumConstant) wrapFresh(e.getEntry(0).clone());
  }

  public SourceClassInitializer createClassInitializer(int modifiers, SourceBlock block)
  {
    return (SourceClassInitializer) member(((modifiers & java.lang.reflect.Modifier.STATIC) != 0 ? "static " : "") + (block == null ? "{\n}" : t(block)));
  }

  public SourceFieldVariable createFieldVariable(SourceLocalVariable variable)
  {
    FieldDeclaration f = new FieldDeclaration(new NodeList<>(), (VariableDeclarator) node(variable));
    return (SourceFieldVariable) _file.wrap(f.getVariable(0));
  }

  private SourceElement fieldOf(List<VariableDeclarator> variables)
  {
    NodeList<VariableDeclarator> list = new NodeList<>();
    for (VariableDeclarator v : variables)
      list.add(v.clone());
    return wrapFresh(new FieldDeclaration(new NodeList<>(), list));
  }

  public SourceElement createFieldDeclaration(SourceFieldVariable variable) { return createFieldDeclaration(new SourceFieldVariable[] { variable }); }

  public SourceElement createFieldDeclaration(SourceFieldVariable[] variables)
  {
    if (node(variables[0]) instanceof EnumConstantDeclaration)
      return new JpElement.EnumConstants(_file, variables);
    List<VariableDeclarator> list = new ArrayList<>();
    for (SourceFieldVariable v : variables)
      list.add((VariableDeclarator) node(v));
    return fieldOf(list);
  }

  public SourceElement createFieldDeclaration(SourceLocalVariableDeclaration variables)
  {
    Node n = node(variables);
    VariableDeclarationExpr e = (VariableDeclarationExpr) (n instanceof ExpressionStmt ? ((ExpressionStmt) n).getExpression() : n);
    return fieldOf(e.getVariables());
  }

  public SourceElement createSuperclassClause(SourceTypeReference superclass) { return clause(22, "class C extends " + t(superclass) + " {}", true); }
  public SourceElement createInterfacesClause(SourceTypeReference type) { return createInterfacesClause(new SourceTypeReference[] { type }); }
  public SourceElement createInterfacesClause(SourceTypeReference[] types) { return clause(15, "class C implements " + ts(types, ", ") + " {}", true); }
  public SourceElement createClassBody(SourceMember[] members) { return clause(4, "class C {\n" + ts(members, "\n") + "\n}", true); }
  public SourceElement createFormalParameterList(SourceFormalParameter[] parameters) { return clause(12, "void m(" + ts(parameters, ", ") + ") {}", true); }
  public SourceElement createLocalVariableDeclaration(SourceLocalVariable variable) { return createLocalVariableDeclaration(new SourceLocalVariable[] { variable }); }

  public SourceElement createLocalVariableDeclaration(SourceLocalVariable[] variables)
  {
    NodeList<VariableDeclarator> list = new NodeList<>();
    for (SourceLocalVariable v : variables)
      list.add(((VariableDeclarator) node(v)).clone());
    return wrapFresh(new ExpressionStmt(new VariableDeclarationExpr(new NodeList<>(), list)));
  }

  public SourceElement createBlock(SourceElement[] elements) { return statement("{\n" + ts(elements, "\n") + "\n}"); }
  public SourceAssertStatement createAssertStatement(SourceExpression c, SourceExpression o) { return (SourceAssertStatement) statement("assert " + t(c) + (o == null ? "" : " : " + t(o)) + ";"); }
  public SourceBreakStatement createBreakStatement(String label) { return (SourceBreakStatement) statement("break" + (label == null ? "" : " " + label) + ";"); }
  public SourceContinueStatement createContinueStatement(String label) { return (SourceContinueStatement) statement("continue" + (label == null ? "" : " " + label) + ";"); }

  public SourceCatchClause createCatchClause(SourceFormalParameterList parameters, SourceBlockStatement block)
  {
    TryStmt s = (TryStmt) JpFile.parser().parseStatement("try {} catch (" + t(parameters) + ") " + t(block)).getResult().get();
    return (SourceCatchClause) wrapFresh(s.getCatchClauses().get(0).clone());
  }

  public SourceDoStatement createDoStatement(SourceExpression c, SourceStatement body) { return (SourceDoStatement) statement("do " + t(body) + " while (" + t(c) + ");"); }
  public SourceEmptyStatement createEmptyStatement() { return (SourceEmptyStatement) statement(";"); }
  public SourceExpressionStatement createExpressionStatement(SourceExpression e) { return (SourceExpressionStatement) statement(t(e) + ";"); }
  public SourceElement createFinallyClause(SourceBlockStatement block) { return clause(37, "try {} finally " + t(block), false); }

  public SourceForStatement createForStatement(SourceListExpression init, SourceExpression c, SourceListExpression updates, SourceStatement body)
  {
    return (SourceForStatement) statement("for (" + t(init) + "; " + t(c) + "; " + t(updates) + ") " + t(body));
  }

  public SourceForStatement createForVariableStatement(SourceLocalVariableDeclaration variables, SourceExpression c, SourceListExpression updates, SourceStatement body)
  {
    String decl = t(variables);
    return (SourceForStatement) statement("for (" + decl.substring(0, decl.length() - 1) + "; " + t(c) + "; " + t(updates) + ") " + t(body));
  }

  public SourceForStatement createForEnhancedStatement(SourceLocalVariable variable, SourceExpression collection, SourceStatement body)
  {
    VariableDeclarator v = (VariableDeclarator) node(variable);
    return (SourceForStatement) statement("for (" + v.getType() + " " + v.getName() + " : " + t(collection) + ") " + t(body));
  }

  public SourceElement createIfStatement(SourceExpression c, SourceStatement then) { return statement("if (" + t(c) + ") " + t(then)); }

  public SourceStatement createIfStatement(SourceExpression c, SourceStatement then, oracle.javatools.parser.java.v2.model.statement.SourceElseClause elseClause)
  {
    return (SourceStatement) statement("if (" + t(c) + ") " + t(then) + (elseClause == null ? "" : " else " + t(elseClause)));
  }

  public SourceReturnStatement createReturnStatement(SourceExpression e) { return (SourceReturnStatement) statement("return" + (e == null ? "" : " " + t(e)) + ";"); }
  public SourceElement createSwitchStatement(SourceExpression e, SourceBlockStatement block) { return statement("switch (" + t(e) + ") " + t(block)); }
  public SourceSynchStatement createSynchronizedStatement(SourceExpression e, SourceBlockStatement block) { return (SourceSynchStatement) statement("synchronized (" + t(e) + ") " + t(block)); }
  public SourceElement createThrowStatement(SourceExpression e) { return statement("throw " + t(e) + ";"); }

  public SourceElement createTryStatement(SourceBlockStatement block, SourceCatchClause[] catches, SourceFinallyClause finallyClause)
  {
    return statement("try " + t(block) + " " + ts(catches, " ") + (finallyClause == null ? "" : " finally " + t(finallyClause)));
  }

  public SourceElement createTryCatchStatement(SourceBlockStatement block, SourceFormalParameter parameter, SourceBlockStatement catchBlock)
  {
    return statement("try " + t(block) + " catch (" + t(parameter) + ") " + t(catchBlock));
  }

  public SourceElement createTryCatchFinallyStatement(SourceBlockStatement block, SourceFormalParameter parameter, SourceBlockStatement catchBlock, SourceBlockStatement finallyBlock)
  {
    return statement("try " + t(block) + " catch (" + t(parameter) + ") " + t(catchBlock) + " finally " + t(finallyBlock));
  }

  public SourceElement createTryFinallyStatement(SourceBlockStatement block, SourceBlockStatement finallyBlock) { return statement("try " + t(block) + " finally " + t(finallyBlock)); }
  public SourceWhileStatement createWhileStatement(SourceExpression c, SourceStatement body) { return (SourceWhileStatement) statement("while (" + t(c) + ") " + t(body)); }

  public SourceArrayAccessExpression createArrayAccess(SourceExpression array, SourceListExpression indexes)
  {
    StringBuilder sb = new StringBuilder(t(array));
    for (Node i : ((JpClause) indexes).parts())
      sb.append('[').append(i).append(']');
    return (SourceArrayAccessExpression) expression(sb.toString());
  }

  public SourceElement createArrayConstant(SourceExpression[] values) { return wrapFresh(((VariableDeclarator) JpFile.parser().parseVariableDeclarationExpr("int[] a = {" + ts(values, ", ") + "}").getResult().get().getVariable(0)).getInitializer().get()); }
  public SourceNewArrayExpression createNewInitializedArrayExpression(SourceTypeReference type, SourceListExpression values) { return (SourceNewArrayExpression) expression("new " + t(type) + " {" + t(values) + "}"); }

  public SourceNewArrayExpression createNewUninitializedArrayExpression(SourceTypeReference type, SourceListExpression dimensions)
  {
    String typeText = t(type).replace("[]", "");
    StringBuilder sb = new StringBuilder("new " + typeText);
    for (Node d : ((JpClause) dimensions).parts())
      sb.append('[').append(d).append(']');
    return (SourceNewArrayExpression) expression(sb.toString());
  }

  public SourceAssignmentExpression createAssignment(int op, SourceExpression lhs, SourceExpression rhs)
  {
    return (SourceAssignmentExpression) _file.wrap(new AssignExpr(((Expression) node(lhs)).clone(), ((Expression) node(rhs)).clone(), JpResolve.assignOperator(op)));
  }

  public SourceNewClassExpression createNewClassExpression(SourceExpression outer, SourceTypeReference type, SourceListExpression arguments, SourceClassBody body)
  {
    return (SourceNewClassExpression) expression((outer == null ? "" : t(outer) + ".") + "new " + t(type) + "(" + t(arguments) + ")" + (body == null ? "" : " " + t(body)));
  }

  public SourceDotExpression createDotReference(SourceExpression lhs, String name) { return (SourceDotExpression) expression(t(lhs) + "." + name); }
  public SourceElement createExpressionList(SourceExpression[] expressions) { return clause(51, "m(" + ts(expressions, ", ") + ");", false); }

  public SourceElement createInfixExpression(int op, SourceExpression[] operands)
  {
    Expression e = ((Expression) node(operands[0])).clone();
    for (int i = 1; i < operands.length; i++)
      e = new BinaryExpr(e, ((Expression) node(operands[i])).clone(), JpResolve.binaryOperator(op));
    return _file.wrap(e);
  }

  public SourceElement createInstanceof(SourceExpression lhs, SourceTypeReference type) { return expression(t(lhs) + " instanceof " + t(type)); }

  public SourceElement createMethodCall(SourceExpression lhs, SourceTypeArgument[] typeArguments, String name, SourceListExpression arguments)
  {
    String targs = typeArguments == null || typeArguments.length == 0 ? "" : "<" + ts(typeArguments, ", ") + ">";
    return expression((lhs == null ? "" : t(lhs) + "." + targs) + name + "(" + t(arguments) + ")");
  }

  public SourceQuestionExpression createQuestionExpression(SourceExpression c, SourceExpression a, SourceExpression b) { return (SourceQuestionExpression) expression(t(c) + " ? " + t(a) + " : " + t(b)); }
  public SourceSimpleNameExpression createSimpleNameExpression(String name) { return (SourceSimpleNameExpression) expression(name); }
  public SourceTypeExpression createTypeExpression(SourceTypeReference type) { return (SourceTypeExpression) _file.wrap(new TypeExpr(((com.github.javaparser.ast.type.Type) node(type)).clone())); }
  public SourceElement createTypecast(SourceTypeReference type, SourceExpression operand) { return expression("(" + t(type) + ") " + t(operand)); }
  public SourceElement createWrapperExpression(SourceExpression operand) { return expression("(" + t(operand) + ")"); }
}
