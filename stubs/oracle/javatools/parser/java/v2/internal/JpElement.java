// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): a
// source element backed by a JavaParser node of one file. The subclasses below give the kinds
// that the project code tells apart.
package oracle.javatools.parser.java.v2.internal;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.AnnotationExpr;
import com.github.javaparser.ast.expr.AssignExpr;
import com.github.javaparser.ast.expr.BinaryExpr;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.FieldAccessExpr;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.UnaryExpr;
import com.github.javaparser.ast.expr.VariableDeclarationExpr;
import com.github.javaparser.ast.nodeTypes.NodeWithAnnotations;
import com.github.javaparser.ast.comments.Comment;
import com.github.javaparser.ast.comments.JavadocComment;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.expr.ObjectCreationExpr;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.CatchClause;
import com.github.javaparser.ast.stmt.ForEachStmt;
import com.github.javaparser.ast.stmt.ThrowStmt;
import com.github.javaparser.ast.stmt.TryStmt;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.ReturnStmt;
import com.github.javaparser.ast.stmt.Statement;
import com.github.javaparser.ast.type.ReferenceType;
import com.github.javaparser.ast.type.Type;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceElseClause;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceThrowStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;

/**
 * Wraps one JavaParser node of a JpFile as a source element; JpElement.create picks the subclass
 * by node type, asking JpKinds first, and gives each a fixed symbol kind. Offsets come from the
 * node's range through the file, with the end made exclusive by adding one, and are -1 when the
 * node has no range. getText cuts the file text unless the file reports the node as changed, and
 * then prints the node instead. addSelf moves this node under the parent's node by kind: fields go
 * after the last field, and a constructor takes the type's name. Any other pairing throws
 * IllegalArgumentException.
 */
class JpElement extends JpTreeSupport implements SourceElement
{
  JpFile _file;
  /** The backing node; re-bound to the new tree after each commit or abort. */
  Node _node;
  private final int _kind;

  JpElement(JpFile file, Node node, int symbolKind)
  {
    _file = file;
    _node = node;
    _kind = symbolKind;
  }

  public SourceElement getParent()
  {
    Node p = _node.getParentNode().orElse(null);
    return p == null ? null : _file.wrap(p);
  }

  public int getSymbolKind()
  {
    return _kind;
  }

  public int getStartOffset()
  {
    return _node.getRange().map(r -> _file.offset(r.begin)).orElse(-1);
  }

  public int getEndOffset()
  {
    return _node.getRange().map(r -> _file.offset(r.end) + 1).orElse(-1);
  }

  public String getText()
  {
    int start = getStartOffset();
    int end = getEndOffset();
    String text = _file.text();
    if (start >= 0 && end <= text.length() && !_file.isChanged(_node))
      return text.substring(start, end);
    return _node.toString();
  }

  public SourceFile getOwningSourceFile()
  {
    return _file;
  }

  public void addSelf(SourceElement parent)
  {
    Node p = ((JpElement) parent)._node;
    Node me = _node;
    if (me instanceof com.github.javaparser.ast.body.ConstructorDeclaration && p instanceof TypeDeclaration)
      ((com.github.javaparser.ast.body.ConstructorDeclaration) me).setName(((TypeDeclaration<?>) p).getNameAsString());
    if (me instanceof BodyDeclaration && p instanceof TypeDeclaration)
    {
      NodeList<BodyDeclaration<?>> members = ((TypeDeclaration<?>) p).getMembers();
      if (me instanceof FieldDeclaration)
      {
        // a field goes after the last field, else first
        int at = 0;
        for (int i = 0; i < members.size(); i++)
          if (members.get(i) instanceof FieldDeclaration)
            at = i + 1;
        members.add(at, (BodyDeclaration<?>) me);
      }
      else
        members.add((BodyDeclaration<?>) me);
    }
    else if (me instanceof Statement && p instanceof BlockStmt)
      ((BlockStmt) p).addStatement((Statement) me);
    else if (me instanceof Comment && p instanceof BlockStmt)
      p.addOrphanComment((Comment) me);
    else if (me instanceof AnnotationExpr && p instanceof NodeWithAnnotations)
      ((NodeWithAnnotations<?>) p).addAnnotation((AnnotationExpr) me);
    else if (me instanceof Parameter && p instanceof CallableDeclaration)
      ((CallableDeclaration<?>) p).addParameter((Parameter) me);
    else if (me instanceof ImportDeclaration && p instanceof CompilationUnit)
      ((CompilationUnit) p).addImport((ImportDeclaration) me);
    else
      throw new IllegalArgumentException("cannot add " + me.getClass().getSimpleName() +
                                         " to " + p.getClass().getSimpleName());
  }

  public void removeSelf()
  {
    _node.remove();
  }

  public SourceElement[] getContainedElements()
  {
    List<Node> nodes = new ArrayList<>();
    for (Node c : _node.getChildNodes())
      addContained(nodes, c);
    return wrapAll(nodes);
  }

  /** Adds c (unless it is a comment or has no place in the text) and its Javadoc comment. */
  static void addContained(List<Node> nodes, Node c)
  {
    if (c instanceof Comment || !c.getRange().isPresent())
      return;
    nodes.add(c);
    Comment doc = c.getComment().orElse(null);
    if (doc instanceof JavadocComment && doc.getRange().isPresent())
      nodes.add(doc);
  }

  /** The elements of the nodes, in source order. */
  SourceElement[] wrapAll(List<Node> nodes)
  {
    nodes.sort((a, b) -> a.getRange().get().begin.compareTo(b.getRange().get().begin));
    SourceElement[] result = new SourceElement[nodes.size()];
    for (int i = 0; i < result.length; i++)
      result[i] = _file.wrap(nodes.get(i));
    return result;
  }

  /** The nearest enclosing class, or null. */
  JavaClass owningClass()
  {
    Node n = _node.getParentNode().orElse(null);
    while (n != null && !(n instanceof TypeDeclaration))
      n = n.getParentNode().orElse(null);
    return n == null ? null : (JavaClass) _file.wrap(n);
  }

  JavaType resolve(Type type)
  {
    JavaType t = _file.project().resolveType(type, _node);
    return t;
  }

  @Override
  public String toString()
  {
    return getText();
  }

  static int modifierBits(NodeList<com.github.javaparser.ast.Modifier> modifiers)
  {
    int bits = 0;
    for (com.github.javaparser.ast.Modifier m : modifiers)
    {
      switch (m.getKeyword())
      {
        case PUBLIC: bits |= Modifier.PUBLIC; break;
        case PROTECTED: bits |= Modifier.PROTECTED; break;
        case PRIVATE: bits |= Modifier.PRIVATE; break;
        case STATIC: bits |= Modifier.STATIC; break;
        case FINAL: bits |= Modifier.FINAL; break;
        case ABSTRACT: bits |= Modifier.ABSTRACT; break;
        case SYNCHRONIZED: bits |= Modifier.SYNCHRONIZED; break;
        case TRANSIENT: bits |= Modifier.TRANSIENT; break;
        case VOLATILE: bits |= Modifier.VOLATILE; break;
        case NATIVE: bits |= Modifier.NATIVE; break;
        case STRICTFP: bits |= Modifier.STRICT; break;
        default: break;
      }
    }
    return bits;
  }

  static com.github.javaparser.ast.Modifier.Keyword[] keywords(int bits)
  {
    List<com.github.javaparser.ast.Modifier.Keyword> list = new ArrayList<>();
    if ((bits & Modifier.PUBLIC) != 0) list.add(com.github.javaparser.ast.Modifier.Keyword.PUBLIC);
    if ((bits & Modifier.PROTECTED) != 0) list.add(com.github.javaparser.ast.Modifier.Keyword.PROTECTED);
    if ((bits & Modifier.PRIVATE) != 0) list.add(com.github.javaparser.ast.Modifier.Keyword.PRIVATE);
    if ((bits & Modifier.ABSTRACT) != 0) list.add(com.github.javaparser.ast.Modifier.Keyword.ABSTRACT);
    if ((bits & Modifier.STATIC) != 0) list.add(com.github.javaparser.ast.Modifier.Keyword.STATIC);
    if ((bits & Modifier.FINAL) != 0) list.add(com.github.javaparser.ast.Modifier.Keyword.FINAL);
    if ((bits & Modifier.TRANSIENT) != 0) list.add(com.github.javaparser.ast.Modifier.Keyword.TRANSIENT);
    if ((bits & Modifier.VOLATILE) != 0) list.add(com.github.javaparser.ast.Modifier.Keyword.VOLATILE);
    if ((bits & Modifier.SYNCHRONIZED) != 0) list.add(com.github.javaparser.ast.Modifier.Keyword.SYNCHRONIZED);
    if ((bits & Modifier.NATIVE) != 0) list.add(com.github.javaparser.ast.Modifier.Keyword.NATIVE);
    if ((bits & Modifier.STRICT) != 0) list.add(com.github.javaparser.ast.Modifier.Keyword.STRICTFP);
    return list.toArray(new com.github.javaparser.ast.Modifier.Keyword[0]);
  }

  static final class Name extends JpElement implements SourceName
  {
    Name(JpFile file, Node node) { super(file, node, 20); }
  }

  static final class TypeRef extends JpElement implements SourceTypeReference
  {
    TypeRef(JpFile file, Node node) { super(file, node, 27); }
  }

  static final class Annotation extends JpElement implements SourceAnnotation
  {
    Annotation(JpFile file, Node node) { super(file, node, 1); }
  }

  /** A parameter of a method; also its model variable. */
  static final class FormalParameter extends JpElement implements SourceFormalParameter, SourceVariable
  {
    FormalParameter(JpFile file, Node node) { super(file, node, 13); }
    private Parameter p() { return (Parameter) _node; }
    public String getName() { return p().getNameAsString(); }
    public int getElementKind() { return 7; }
    public int getModifiers() { return modifierBits(p().getModifiers()); }
    public oracle.javatools.parser.java.v2.model.SourceElement getSourceElement() { return this; }
    public SourceName getNameElement() { return (SourceName) _file.wrap(p().getName()); }
    public SourceTypeReference getSourceType() { return (SourceTypeReference) _file.wrap(p().getType()); }

    public JavaType getResolvedType()
    {
      // a variable-arity parameter has the array type
      return resolve(p().isVarArgs() ? new com.github.javaparser.ast.type.ArrayType(p().getType().clone()) : p().getType());
    }

    /** The type as written (a type variable, say), where it does not resolve. */
    public JavaType getUnresolvedType()
    {
      return getResolvedType() != null ? null :
        new JpCompiledType.UnresolvedType(_file.project(), p().getType().asString() + (p().isVarArgs() ? "[]" : ""));
    }
  }

  static final class Import extends JpElement implements SourceImport
  {
    Import(JpFile file, Node node) { super(file, node, 14); }

    public String getName()
    {
      ImportDeclaration imp = (ImportDeclaration) _node;
      return imp.getNameAsString() + (imp.isAsterisk() ? ".*" : "");
    }

    public boolean isStatic()
    {
      return ((ImportDeclaration) _node).isStatic();
    }
  }

  static final class FieldDecl extends JpElement implements SourceFieldDeclaration
  {
    FieldDecl(JpFile file, Node node) { super(file, node, 9); }

    public List<SourceFieldVariable> getVariables()
    {
      List<SourceFieldVariable> list = new ArrayList<>();
      for (VariableDeclarator v : ((FieldDeclaration) _node).getVariables())
        list.add((SourceFieldVariable) _file.wrap(v));
      return list;
    }
  }

  /** A local variable (a declarator outside a field declaration). */
  static final class LocalVariable extends JpElement implements SourceLocalVariable
  {
    LocalVariable(JpFile file, Node node) { super(file, node, 17); }
    public String getName() { return ((VariableDeclarator) _node).getNameAsString(); }
    public int getElementKind() { return 7; }
    public int getModifiers() { return 0; }
    public oracle.javatools.parser.java.v2.model.SourceElement getSourceElement() { return this; }
    public JavaType getResolvedType() { return resolve(((VariableDeclarator) _node).getType()); }
    public SourceName getNameElement() { return (SourceName) _file.wrap(((VariableDeclarator) _node).getName()); }
    public SourceTypeReference getSourceType() { return (SourceTypeReference) _file.wrap(((VariableDeclarator) _node).getType()); }
  }

  /** A local variable declaration statement. */
  static final class VariableDecl extends JpElement implements SourceVariableDeclaration
  {
    VariableDecl(JpFile file, Node node) { super(file, node, 18); }

    public void setModifiers(int modifiers)
    {
      VariableDeclarationExpr e = (VariableDeclarationExpr) ((ExpressionStmt) _node).getExpression();
      e.setModifiers(keywords(modifiers));
    }
  }

  static class Stmt extends JpElement implements SourceStatement
  {
    Stmt(JpFile file, Node node, int kind) { super(file, node, kind); }
  }

  static final class Block extends Stmt implements SourceBlock
  {
    Block(JpFile file, Node node) { super(file, node, 2); }

    public List<SourceLocalVariable> getLocalVariables()
    {
      List<SourceLocalVariable> list = new ArrayList<>();
      for (Statement s : ((BlockStmt) _node).getStatements())
        if (s instanceof ExpressionStmt && ((ExpressionStmt) s).getExpression() instanceof VariableDeclarationExpr)
          for (VariableDeclarator v : ((VariableDeclarationExpr) ((ExpressionStmt) s).getExpression()).getVariables())
            list.add((SourceLocalVariable) _file.wrap(v));
      return list;
    }

    public SourceElement[] getContainedElements()
    {
      NodeList<Statement> stmts = ((BlockStmt) _node).getStatements();
      SourceElement[] result = new SourceElement[stmts.size()];
      for (int i = 0; i < result.length; i++)
        result[i] = _file.wrap(stmts.get(i));
      return result;
    }
  }

  static final class Return extends Stmt implements SourceReturnStatement
  {
    Return(JpFile file, Node node) { super(file, node, 40); }

    public SourceExpression getExpression()
    {
      return ((ReturnStmt) _node).getExpression().map(e -> (SourceExpression) _file.wrap(e)).orElse(null);
    }
  }

  static final class ExprStmt extends Stmt implements SourceExpressionStatement
  {
    ExprStmt(JpFile file, Node node) { super(file, node, 36); }

    public SourceExpression getExpression()
    {
      return (SourceExpression) _file.wrap(((ExpressionStmt) _node).getExpression());
    }
  }

  /** A for statement, plain or enhanced. */
  static final class For extends Stmt implements SourceForStatement
  {
    For(JpFile file, Node node) { super(file, node, 38); }

    public int getForType()
    {
      if (_node instanceof ForEachStmt)
        return 2;
      NodeList<Expression> init = ((com.github.javaparser.ast.stmt.ForStmt) _node).getInitialization();
      return !init.isEmpty() && init.get(0) instanceof VariableDeclarationExpr ? 1 : 3;
    }

    public List<SourceLocalVariable> getForVariables()
    {
      List<SourceLocalVariable> list = new ArrayList<>();
      List<Expression> decls = new ArrayList<>();
      if (_node instanceof ForEachStmt)
        decls.add(((ForEachStmt) _node).getVariable());
      else
        decls.addAll(((com.github.javaparser.ast.stmt.ForStmt) _node).getInitialization());
      for (Expression e : decls)
        if (e instanceof VariableDeclarationExpr)
          for (VariableDeclarator v : ((VariableDeclarationExpr) e).getVariables())
            list.add((SourceLocalVariable) _file.wrap(v));
      return list;
    }
  }

  /** A Javadoc comment; its parent is the node it documents. */
  static final class DocComment extends JpElement implements SourceDocComment
  {
    DocComment(JpFile file, Node node) { super(file, node, 63); }

    @Override
    public SourceElement getParent()
    {
      Node commented = ((Comment) _node).getCommentedNode().orElse(null);
      return commented == null ? null : _file.wrap(commented);
    }
  }

  /** An else clause made by the factory; it holds the statement for the if that takes it. */
  static final class ElseClause extends JpElement implements SourceElseClause
  {
    ElseClause(JpFile file, Node statement) { super(file, statement, 34); }
  }

  static class Expr extends JpElement implements SourceExpression
  {
    Expr(JpFile file, Node node, int kind) { super(file, node, kind); }

    public JavaType getResolvedType()
    {
      if (_node instanceof ObjectCreationExpr)
        return resolve(((ObjectCreationExpr) _node).getType());
      JavaElement o = getCompiledObject();
      if (o instanceof JavaVariable)
        return ((JavaVariable) o).getResolvedType();
      try
      {
        return JpCompiledType.typeOf(_file.project(), _file.resolvable(((Expression) _node)).calculateResolvedType());
      }
      catch (RuntimeException e)
      {
        return null;
      }
    }

    public JavaElement getCompiledObject()
    {
      Object o = super.getCompiledObject();
      return (o instanceof JavaElement) ? (JavaElement) o : null;
    }

    public int getOperandCount()
    {
      return operands().size();
    }

    public SourceExpression getOperandAt(int index)
    {
      return (SourceExpression) _file.wrap(operands().get(index));
    }

    private List<Node> operands()
    {
      List<Node> list = new ArrayList<>();
      for (Node c : _node.getChildNodes())
        if (c instanceof Expression)
          list.add(c);
      return list;
    }

    public SourceExpression getFirstOperand()
    {
      Node first = null;
      if (_node instanceof AssignExpr)
        first = ((AssignExpr) _node).getTarget();
      else if (_node instanceof BinaryExpr)
        first = ((BinaryExpr) _node).getLeft();
      else if (_node instanceof UnaryExpr)
        first = ((UnaryExpr) _node).getExpression();
      else if (_node instanceof FieldAccessExpr)
        first = ((FieldAccessExpr) _node).getScope();
      else if (_node instanceof MethodCallExpr)
        first = ((MethodCallExpr) _node).getScope().orElse(null);
      return first == null ? null : (SourceExpression) _file.wrap(first);
    }
  }

  /** A simple name used as an expression. */
  static final class Assignment extends Expr implements SourceAssignmentExpression
  {
    Assignment(JpFile file, Node node) { super(file, node, 48); }
  }

  static final class Dot extends Expr implements SourceDotExpression
  {
    Dot(JpFile file, Node node) { super(file, node, 49); }

    public String getName()
    {
      return ((FieldAccessExpr) _node).getNameAsString();
    }
  }

  /** Thrown types made by the factory, for adding to a method. */
  static final class ThrowsClause extends JpElement
  {
    final List<ReferenceType> _types;

    ThrowsClause(JpFile file, List<ReferenceType> types)
    {
      super(file, new BlockStmt(), 24);
      _types = types;
    }

    @Override
    public void addSelf(SourceElement parent)
    {
      CallableDeclaration<?> m = (CallableDeclaration<?>) ((JpElement) parent)._node;
      for (ReferenceType t : _types)
        m.addThrownException(t);
    }
  }

  /** Enum constants made by the factory, held as one declaration for adding to an enum. */
  static final class EnumConstants extends JpElement implements SourceFieldDeclaration
  {
    EnumConstants(JpFile file, SourceFieldVariable[] constants)
    {
      super(file, new com.github.javaparser.ast.body.EnumDeclaration(), 9);
      for (SourceFieldVariable c : constants)
        ((com.github.javaparser.ast.body.EnumDeclaration) _node).addEntry((EnumConstantDeclaration) ((JpElement) c)._node);
    }

    public List<SourceFieldVariable> getVariables()
    {
      return w(((com.github.javaparser.ast.body.EnumDeclaration) _node).getEntries());
    }

    @Override
    public void addSelf(SourceElement parent)
    {
      com.github.javaparser.ast.body.EnumDeclaration e = (com.github.javaparser.ast.body.EnumDeclaration) ((JpElement) parent)._node;
      for (EnumConstantDeclaration c : new ArrayList<>(((com.github.javaparser.ast.body.EnumDeclaration) _node).getEntries()))
      {
        c.remove();
        e.addEntry(c);
      }
    }
  }

  static JpElement create(JpFile file, Node n)
  {
    JpElement more = JpKinds.create(file, n);
    if (more != null)
      return more;
    if (n instanceof TypeDeclaration)
      return new JpSourceClass(file, n);
    if (n instanceof CallableDeclaration || n instanceof com.github.javaparser.ast.body.AnnotationMemberDeclaration)
      return new JpSourceMethod(file, n);
    if (n instanceof FieldDeclaration)
      return new FieldDecl(file, n);
    if (n instanceof VariableDeclarator)
      return n.getParentNode().orElse(null) instanceof FieldDeclaration ?
        new JpFieldVariable(file, n) : new LocalVariable(file, n);
    if (n instanceof Parameter)
      return new FormalParameter(file, n);
    if (n instanceof ImportDeclaration)
      return new Import(file, n);
    if (n instanceof BlockStmt)
      return new Block(file, n);
    if (n instanceof ReturnStmt)
      return new Return(file, n);
    if (n instanceof ExpressionStmt)
      return ((ExpressionStmt) n).getExpression() instanceof VariableDeclarationExpr ?
        new VariableDecl(file, n) : new ExprStmt(file, n);
    if (n instanceof com.github.javaparser.ast.stmt.ForStmt || n instanceof ForEachStmt)
      return new For(file, n);
    if (n instanceof JavadocComment)
      return new DocComment(file, n);
    if (n instanceof Statement)
      return new Stmt(file, n, 29);
    if (n instanceof AnnotationExpr)
      return new Annotation(file, n);
    if (n instanceof AssignExpr)
      return new Assignment(file, n);
    if (n instanceof FieldAccessExpr)
      return new Dot(file, n);
    if (n instanceof Expression)
      return new Expr(file, n, expressionKind(n));
    if (n instanceof com.github.javaparser.ast.expr.SimpleName)
      return new Name(file, n);
    if (n instanceof Type)
      return new TypeRef(file, n);
    return new JpElement(file, n, 0);
  }

  private static int expressionKind(Node n)
  {
    if (n instanceof com.github.javaparser.ast.expr.NameExpr) return 57;
    if (n instanceof MethodCallExpr) return 53;
    if (n instanceof com.github.javaparser.ast.expr.ObjectCreationExpr) return 55;
    if (n instanceof BinaryExpr) return 50;
    if (n instanceof UnaryExpr) return 60;
    if (n instanceof com.github.javaparser.ast.expr.CastExpr) return 59;
    if (n instanceof com.github.javaparser.ast.expr.ConditionalExpr) return 56;
    if (n instanceof com.github.javaparser.ast.expr.EnclosedExpr) return 61;
    if (n instanceof com.github.javaparser.ast.expr.ArrayAccessExpr) return 47;
    if (n instanceof com.github.javaparser.ast.expr.LiteralExpr) return 52;
    return 58;
  }
}
