// Stand-in for the host's oracle.javatools.parser.java.v2.SourceFactory: makes detached source
// elements for one file; they join the file's tree through addSelf or through other factory
// products.
package oracle.javatools.parser.java.v2;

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

public abstract class SourceFactory
{
  protected SourceFactory()
  {
  }

  /** An empty block. */
  public abstract SourceBlock createBlock();

  public abstract SourceTypeReference createType(String typeText);

  public abstract SourceExpression createExpression(String expressionText);

  public abstract SourceLocalVariable createLocalVariable(SourceTypeReference type, String name,
                                                          SourceExpression initializer);

  /** op is an expression code, e.g. 30 for "<". */
  public abstract SourceExpression createInfixExpression(int op, SourceExpression left,
                                                         SourceExpression right);

  /** op is an expression code, e.g. 46 for postfix "++". */
  public abstract SourceExpression createUnaryExpression(int op, SourceExpression operand);

  public abstract SourceStatement createBlockStatement(SourceBlock block);

  public abstract SourceForStatement createForVariableStatement(SourceLocalVariable init,
                                                                SourceExpression condition,
                                                                SourceExpression update,
                                                                SourceStatement body);

  public abstract SourceAnnotation createAnnotationFromText(String text);

  /** A class member (field, method, constructor or class) from its text. */
  public abstract SourceElement createMemberFromText(String text);

  /** A block statement (including a local variable declaration) from its text. */
  public abstract SourceElement createStatementFromText(String text);

  public abstract SourceStatement createIfStatement(SourceExpression condition, SourceStatement then,
                                                    SourceElseClause elseClause);

  public abstract SourceElseClause createElseClause(SourceStatement statement);

  public abstract SourceFormalParameter createFormalParameter(SourceLocalVariable variable);

  public abstract SourceElement createThrowsClause(SourceTypeReference[] types);

  /** flags: 0 plain, 8 static; name may end in ".*". */
  public abstract SourceImport createImportDeclaration(int flags, String name);
}
