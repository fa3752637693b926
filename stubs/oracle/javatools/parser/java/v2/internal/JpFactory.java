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

import oracle.javatools.parser.java.v2.SourceFactory;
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

final class JpFactory extends SourceFactory
{
  private final JpFile _file;

  JpFactory(JpFile file)
  {
    _file = file;
  }

  /** A parsed snippet is new text: it has no place in the file yet. */
  private static Node fresh(Node n)
  {
    for (Node x : n.findAll(Node.class))
    {
      x.setRange(null);
      x.setTokenRange(null);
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
    return (SourceStatement) block;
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
    return (SourceAnnotation) _file.wrap(fresh(JpFile.parser().parseAnnotation(text).getResult().get()));
  }

  public SourceElement createMemberFromText(String text)
  {
    return _file.wrap(fresh(JpFile.parser().parseBodyDeclaration(text).getResult().get()));
  }

  public SourceElement createStatementFromText(String text)
  {
    return _file.wrap(fresh(JpFile.parser().parseStatement(text).getResult().get()));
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
}
