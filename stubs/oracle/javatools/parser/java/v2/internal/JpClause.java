// Part of the stand-in for the host's Java parser model (oracle.javatools.parser.java.v2): the
// clauses that JavaParser keeps inside their owner node (class body, parameter list, extends and
// implements, throws, else, finally, argument lists, the block of a block statement). A clause is
// made afresh each time it is asked for; the factory makes detached ones over a holder node.
package oracle.javatools.parser.java.v2.internal;

import java.util.ArrayList;
import java.util.List;

import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.EnumDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.NormalAnnotationExpr;
import com.github.javaparser.ast.expr.ObjectCreationExpr;
import com.github.javaparser.ast.expr.SingleMemberAnnotationExpr;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.ForStmt;
import com.github.javaparser.ast.stmt.IfStmt;
import com.github.javaparser.ast.stmt.TryStmt;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.javatools.parser.java.v2.model.SourceSuperclassClause;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;
import oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;

final class JpClause extends JpElement implements SourceBlock, SourceClassBody, SourceFormalParameterList,
  SourceInterfacesClause, SourceSuperclassClause, SourceThrowsClause, SourceElseClause, SourceFinallyClause,
  SourceListExpression
{
  /** For lists of a for statement: "init" or "update". */
  private final String _part;

  JpClause(JpFile file, Node owner, int kind)
  {
    this(file, owner, kind, null);
  }

  JpClause(JpFile file, Node owner, int kind, String part)
  {
    super(file, owner, kind);
    _part = part;
  }

  public JavaElement getCompiledObject()
  {
    // In this stub a clause never has a compiled counterpart; null comes back for every kind.
    return null;
  }

  /** The nodes the clause holds, in order. */
  List<Node> parts()
  {
    List<Node> list = new ArrayList<>();
    Node n = _node;
    switch (getSymbolKind())
    {
    case 2: list.addAll(((BlockStmt) n).getStatements()); break;
    case 4:
      if (n instanceof EnumDeclaration)
        list.addAll(((EnumDeclaration) n).getEntries());
      list.addAll(((TypeDeclaration<?>) n).getMembers());
      break;
    case 12: list.addAll(((CallableDeclaration<?>) n).getParameters()); break;
    case 24: list.addAll(((CallableDeclaration<?>) n).getThrownExceptions()); break;
    case 22: list.addAll(((ClassOrInterfaceDeclaration) n).getExtendedTypes()); break;
    case 15:
      if (n instanceof ClassOrInterfaceDeclaration)
      {
        ClassOrInterfaceDeclaration c = (ClassOrInterfaceDeclaration) n;
        list.addAll(c.isInterface() ? c.getExtendedTypes() : c.getImplementedTypes());
      }
      else if (n instanceof EnumDeclaration)
        list.addAll(((EnumDeclaration) n).getImplementedTypes());
      break;
    case 34: ((IfStmt) n).getElseStmt().ifPresent(list::add); break;
    case 37: ((TryStmt) n).getFinallyBlock().ifPresent(list::add); break;
    case 51: list.addAll(list(n, _part)); break;
    default: break;
    }
    return list;
  }

  /** The expressions of an argument, array or for list. */
  static NodeList<Expression> list(Node n, String part)
  {
    if (n instanceof ForStmt)
      return "update".equals(part) ? ((ForStmt) n).getUpdate() : ((ForStmt) n).getInitialization();
    return argumentsOf(n);
  }

  static NodeList<Expression> argumentsOf(Node n)
  {
    if (n instanceof MethodCallExpr)
      return ((MethodCallExpr) n).getArguments();
    if (n instanceof ObjectCreationExpr)
      return ((ObjectCreationExpr) n).getArguments();
    if (n instanceof EnumConstantDeclaration)
      return ((EnumConstantDeclaration) n).getArguments();
    if (n instanceof com.github.javaparser.ast.expr.ArrayInitializerExpr)
      return ((com.github.javaparser.ast.expr.ArrayInitializerExpr) n).getValues();
    if (n instanceof SingleMemberAnnotationExpr)
      return new NodeList<>(((SingleMemberAnnotationExpr) n).getMemberValue());
    if (n instanceof NormalAnnotationExpr)
    {
      NodeList<Expression> values = new NodeList<>();
      ((NormalAnnotationExpr) n).getPairs().forEach(p -> values.add(p.getValue()));
      return values;
    }
    return new NodeList<>();
  }

  /** Copies of the expressions a list holds, or an empty list. */
  static NodeList<Expression> expressions(SourceListExpression list)
  {
    NodeList<Expression> copy = new NodeList<>();
    if (list != null)
      for (Node e : ((JpClause) list).parts())
        copy.add((Expression) e.clone());
    return copy;
  }

  @Override
  public SourceElement getParent()
  {
    return _file.wrap(_node);
  }

  @Override
  public int getStartOffset()
  {
    List<Node> parts = parts();
    if (getSymbolKind() == 4 || getSymbolKind() == 2)
    {
      // A class body or block starts at the first '{' at or after the start that JpElement gives,
      // so the owner's header is skipped; with no brace that start is kept.
      int brace = _file.text().indexOf('{', super.getStartOffset());
      return brace < 0 ? super.getStartOffset() : brace;
    }
    return parts.isEmpty() || !parts.get(0).getRange().isPresent() ? super.getStartOffset() :
      _file.offset(parts.get(0).getRange().get().begin);
  }

  @Override
  public int getEndOffset()
  {
    List<Node> parts = parts();
    if (getSymbolKind() == 4 || getSymbolKind() == 2 || parts.isEmpty() || !parts.get(parts.size() - 1).getRange().isPresent())
      return super.getEndOffset();
    // JavaParser range ends are inclusive, so one is added to turn the last part's end into an
    // exclusive end offset.
    return _file.offset(parts.get(parts.size() - 1).getRange().get().end) + 1;
  }

  @Override
  public String getText()
  {
    int s = getStartOffset(), e = getEndOffset();
    // Once the owner node is changed, or the offsets fall outside the text, the text falls back to
    // the list's toString form, e.g. "[int a, int b]", not source text.
    return s >= 0 && e <= _file.text().length() && !_file.isChanged(_node) ? _file.text().substring(s, e) : parts().toString();
  }

  @Override
  public List getChildren()
  {
    return w(parts());
  }

  @Override
  public oracle.javatools.parser.java.v2.model.expression.SourceExpression getFirstOperand()
  {
    List<Node> parts = parts();
    return parts.isEmpty() ? null : (oracle.javatools.parser.java.v2.model.expression.SourceExpression) _file.wrap(parts.get(0));
  }

  @Override
  public List getOperands()
  {
    return w(parts());
  }

  @Override
  public SourceStatement getPrimaryClause()
  {
    List<Node> parts = parts();
    return parts.isEmpty() ? null : (SourceStatement) _file.wrap(parts.get(0));
  }

  @Override
  public SourceElement[] getContainedElements()
  {
    return (SourceElement[]) w(parts()).toArray(new SourceElement[0]);
  }

  @Override
  public void removeSelf()
  {
    switch (getSymbolKind())
    {
    case 34: ((IfStmt) _node).removeElseStmt(); break;
    case 37: ((TryStmt) _node).removeFinallyBlock(); break;
    case 24: ((CallableDeclaration<?>) _node).getThrownExceptions().clear(); break;
    case 22: ((ClassOrInterfaceDeclaration) _node).getExtendedTypes().clear(); break;
    // Kinds without a case here remove each held node from its parent, which leaves the owner in
    // place but empty.
    default: for (Node p : parts()) p.remove(); break;
    }
  }
}
