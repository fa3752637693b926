// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): the
// element kinds of statements, expressions, clauses and other source nodes that the javax.ide
// bridge tells apart (symbol kinds as jsr198.md appendix A lists them).
package oracle.javatools.parser.java.v2.internal;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.PackageDeclaration;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.InitializerDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.comments.JavadocComment;
import com.github.javaparser.ast.expr.*;
import com.github.javaparser.ast.stmt.*;
import com.github.javaparser.ast.type.ClassOrInterfaceType;
import com.github.javaparser.ast.type.TypeParameter;
import com.github.javaparser.ast.type.WildcardType;

import oracle.javatools.parser.java.v2.model.*;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.expression.*;
import oracle.javatools.parser.java.v2.model.statement.*;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;

/**
 * Maps JavaParser nodes to wrapper elements with fixed kind numbers, and returns null for any node
 * it does not match. A block becomes a block statement only under a statement other than a block
 * or switch entry, a catch clause, a finally, another block or a switch entry, so a method body
 * gets null. A single wrapper class implements several model interfaces at once, as Compound does
 * for if, while, do, try, switch, synchronized and catch, and only the kind number tells these
 * apart.
 */
final class JpKinds
{
  private JpKinds()
  {
  }

  /** The element of a node that the older kinds do not cover, or null. */
  static JpElement create(JpFile f, Node n)
  {
    Node p = n.getParentNode().orElse(null);
    if (n instanceof BlockStmt && p instanceof Statement && !(p instanceof BlockStmt) && !(p instanceof SwitchEntry))
      return new BlockStatement(f, n);
    if (n instanceof BlockStmt && (p instanceof CatchClause || p instanceof TryStmt && ((TryStmt) p).getFinallyBlock().orElse(null) == n))
      return new BlockStatement(f, n);
    if (n instanceof BlockStmt && (p instanceof BlockStmt || p instanceof SwitchEntry))
      return new BlockStatement(f, n);
    if (n instanceof IfStmt) return new Compound(f, n, 39);
    if (n instanceof WhileStmt) return new Compound(f, n, 45);
    if (n instanceof DoStmt) return new Compound(f, n, 33);
    if (n instanceof TryStmt) return new Compound(f, n, 44);
    if (n instanceof SwitchStmt) return new Compound(f, n, 41);
    if (n instanceof SynchronizedStmt) return new Compound(f, n, 42);
    if (n instanceof CatchClause) return new Compound(f, n, 31);
    if (n instanceof ForEachStmt) return new ForEach(f, n);
    if (n instanceof ThrowStmt) return new Simple(f, n, 43);
    if (n instanceof BreakStmt) return new Simple(f, n, 30);
    if (n instanceof ContinueStmt) return new Simple(f, n, 32);
    if (n instanceof EmptyStmt) return new Simple(f, n, 35);
    if (n instanceof AssertStmt) return new Simple(f, n, 28);
    if (n instanceof SwitchEntry) return new SwitchLabel(f, n);
    if (n instanceof PackageDeclaration) return new Package(f, n);
    if (n instanceof InitializerDeclaration) return new Initializer(f, n);
    if (n instanceof EnumConstantDeclaration) return new EnumConstant(f, n);
    if (n instanceof TypeParameter) return new TypeParam(f, n);
    if (n instanceof WildcardType || n instanceof com.github.javaparser.ast.type.Type && p instanceof ClassOrInterfaceType &&
        ((ClassOrInterfaceType) p).getTypeArguments().map(a -> a.contains(n)).orElse(false))
      return new TypeArgument(f, n);
    if (n instanceof LabeledStmt) return new JpElement(f, n, 0);
    if (n instanceof MethodCallExpr) return new MethodCall(f, n);
    if (n instanceof ObjectCreationExpr) return new NewClass(f, n);
    if (n instanceof ArrayCreationExpr) return new NewArray(f, n);
    if (n instanceof ArrayInitializerExpr) return new ListExpr(f, n);
    if (n instanceof ArrayAccessExpr) return new ArrayAccess(f, n);
    if (n instanceof ConditionalExpr) return new Question(f, n);
    if (n instanceof LiteralExpr) return new Literal(f, n);
    if (n instanceof NameExpr || n instanceof ThisExpr || n instanceof SuperExpr) return new SimpleName(f, n);
    if (n instanceof ClassExpr || n instanceof TypeExpr) return new TypeExpression(f, n);
    if (n instanceof InstanceOfExpr) return new JpElement.Expr(f, n, 50);
    if (n instanceof AnnotationExpr && p instanceof Expression || n instanceof AnnotationExpr && p instanceof MemberValuePair)
      return new AnnotationExpression(f, n);
    return null;
  }

  static class Simple extends JpElement.Stmt implements SourceSimpleStatement, SourceAssertStatement, SourceBreakStatement,
    SourceContinueStatement, SourceEmptyStatement
  {
    Simple(JpFile f, Node n, int kind) { super(f, n, kind); }
  }

  static class Compound extends JpElement.Stmt implements SourceCompoundStatement, SourceIfStatement, SourceWhileStatement,
    SourceDoStatement, SourceTryStatement, SourceSynchStatement, SourceCatchClause
  {
    Compound(JpFile f, Node n, int kind) { super(f, n, kind); }
  }

  static final class ForEach extends Compound implements SourceForStatement
  {
    ForEach(JpFile f, Node n) { super(f, n, 38); }
  }

  /** A block standing as a statement (kind 29); its block (kind 2) is the same braces. */
  static final class BlockStatement extends Compound implements SourceBlockStatement, SourceBlock
  {
    BlockStatement(JpFile f, Node n) { super(f, n, 29); }
  }

  static final class SwitchLabel extends JpElement implements SourceSwitchLabel
  {
    SwitchLabel(JpFile f, Node n) { super(f, n, 23); }
  }

  static final class Package extends JpElement implements SourcePackage
  {
    Package(JpFile f, Node n) { super(f, n, 21); }
  }

  static final class Initializer extends JpElement implements SourceClassInitializer
  {
    Initializer(JpFile f, Node n) { super(f, n, 5); }
  }

  static final class EnumConstant extends JpElement implements SourceEnumConstant
  {
    EnumConstant(JpFile f, Node n) { super(f, n, 7); }
  }

  static final class TypeParam extends JpElement implements SourceTypeParameter
  {
    TypeParam(JpFile f, Node n) { super(f, n, 26); }
  }

  static final class TypeArgument extends JpElement implements SourceTypeArgument, SourceTypeReference
  {
    TypeArgument(JpFile f, Node n) { super(f, n, 25); }
  }

  static class Invoke extends JpElement.Expr implements SourceInvokeExpression
  {
    Invoke(JpFile f, Node n, int kind) { super(f, n, kind); }
  }

  static final class MethodCall extends Invoke implements SourceMethodCallExpression
  {
    MethodCall(JpFile f, Node n) { super(f, n, 53); }
    public SourceExpression getSecondOperand() { return getArgumentList(); }
  }

  static final class NewClass extends Invoke implements SourceNewClassExpression
  {
    NewClass(JpFile f, Node n) { super(f, n, 55); }
  }

  static final class NewArray extends JpElement.Expr implements SourceNewArrayExpression
  {
    NewArray(JpFile f, Node n) { super(f, n, 54); }
  }

  static final class ListExpr extends JpElement.Expr implements SourceListExpression
  {
    ListExpr(JpFile f, Node n) { super(f, n, 51); }
  }

  static final class ArrayAccess extends JpElement.Expr implements SourceArrayAccessExpression, SourceDereferenceExpression
  {
    ArrayAccess(JpFile f, Node n) { super(f, n, 47); }
  }

  static final class Question extends JpElement.Expr implements SourceQuestionExpression
  {
    Question(JpFile f, Node n) { super(f, n, 56); }
  }

  static final class Literal extends JpElement.Expr implements SourceLiteralExpression
  {
    Literal(JpFile f, Node n) { super(f, n, 52); }
  }

  static final class SimpleName extends JpElement.Expr implements SourceSimpleNameExpression
  {
    SimpleName(JpFile f, Node n) { super(f, n, 57); }
  }

  static final class TypeExpression extends JpElement.Expr implements SourceTypeExpression
  {
    TypeExpression(JpFile f, Node n) { super(f, n, 58); }
  }

  static final class AnnotationExpression extends JpElement.Expr implements SourceAnnotationExpression
  {
    AnnotationExpression(JpFile f, Node n) { super(f, n, 46); }
  }
}
