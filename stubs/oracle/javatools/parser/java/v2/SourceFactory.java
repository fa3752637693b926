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
import oracle.javatools.parser.java.v2.model.SourceBlockElement;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceEnumConstant;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceInterfacesClause;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceSuperclassClause;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;
import oracle.javatools.parser.java.v2.model.SourceTypeParameter;
import oracle.javatools.parser.java.v2.model.expression.SourceArrayAccessExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceDotExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewArrayExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceQuestionExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceTypeExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceAssertStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceBreakStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.javatools.parser.java.v2.model.statement.SourceContinueStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceDoStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceEmptyStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceFinallyClause;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceSynchStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceWhileStatement;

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
  public abstract SourceElement createName(String name);
  public abstract SourceElement createType(String name, int dimensions);
  public abstract SourceTypeArgument createTypeArgument(int bound, SourceTypeReference type);
  public abstract SourceElement createBlockFromText(String text);
  public abstract SourceElement createClassFromText(String text);
  public abstract SourceElement createDocCommentFromText(String text);
  public abstract SourceExpression createExpressionFromText(String text);
  public abstract SourceElement createTypeFromText(String text);
  public abstract SourceBlockElement createBlockElementFromText(String text);
  public abstract SourceElement createAnnotation(String name, SourceListExpression arguments);
  public abstract SourceTypeParameter createTypeParameter(String name, SourceTypeReference[] bounds);
  public abstract SourceElement createPackageDeclaration(String name);
  public abstract SourceClass createClass(int typeKind, String name, SourceTypeParameter[] typeParameters, SourceSuperclassClause superclass, SourceInterfacesClause interfaces, SourceClassBody body);
  public abstract SourceElement createConstructor(SourceTypeParameter[] typeParameters, SourceFormalParameterList parameters, SourceThrowsClause exceptions, SourceBlock block);
  public abstract SourceElement createMethod(SourceTypeParameter[] typeParameters, SourceTypeReference returnType, String name, SourceFormalParameterList parameters, SourceThrowsClause exceptions, SourceBlock block);
  public abstract SourceEnumConstant createEnumConstant(String name, SourceListExpression arguments, SourceClassBody body);
  public abstract SourceClassInitializer createClassInitializer(int modifiers, SourceBlock block);
  public abstract SourceFieldVariable createFieldVariable(SourceLocalVariable variable);
  public abstract SourceElement createFieldDeclaration(SourceFieldVariable variable);
  public abstract SourceElement createFieldDeclaration(SourceFieldVariable[] variables);
  public abstract SourceElement createFieldDeclaration(SourceLocalVariableDeclaration variables);
  public abstract SourceElement createSuperclassClause(SourceTypeReference superclass);
  public abstract SourceElement createInterfacesClause(SourceTypeReference type);
  public abstract SourceElement createInterfacesClause(SourceTypeReference[] types);
  public abstract SourceElement createClassBody(SourceMember[] members);
  public abstract SourceElement createFormalParameterList(SourceFormalParameter[] parameters);
  public abstract SourceElement createLocalVariableDeclaration(SourceLocalVariable variable);
  public abstract SourceElement createLocalVariableDeclaration(SourceLocalVariable[] variables);
  public abstract SourceElement createBlock(SourceElement[] elements);
  public abstract SourceAssertStatement createAssertStatement(SourceExpression condition, SourceExpression output);
  public abstract SourceBreakStatement createBreakStatement(String label);
  public abstract SourceContinueStatement createContinueStatement(String label);
  public abstract SourceCatchClause createCatchClause(SourceFormalParameterList parameters, SourceBlockStatement block);
  public abstract SourceDoStatement createDoStatement(SourceExpression condition, SourceStatement body);
  public abstract SourceEmptyStatement createEmptyStatement();
  public abstract SourceExpressionStatement createExpressionStatement(SourceExpression expression);
  public abstract SourceElement createFinallyClause(SourceBlockStatement block);
  public abstract SourceForStatement createForStatement(SourceListExpression initializations, SourceExpression condition, SourceListExpression updates, SourceStatement body);
  public abstract SourceForStatement createForVariableStatement(SourceLocalVariableDeclaration variables, SourceExpression condition, SourceListExpression updates, SourceStatement body);
  public abstract SourceForStatement createForEnhancedStatement(SourceLocalVariable variable, SourceExpression collection, SourceStatement body);
  public abstract SourceElement createIfStatement(SourceExpression condition, SourceStatement then);
  public abstract SourceStatement createIfStatement(SourceExpression condition, SourceStatement then, oracle.javatools.parser.java.v2.model.statement.SourceElseClause elseClause);
  public abstract SourceReturnStatement createReturnStatement(SourceExpression expression);
  public abstract SourceElement createSwitchStatement(SourceExpression selector, SourceBlockStatement block);
  public abstract SourceSynchStatement createSynchronizedStatement(SourceExpression lock, SourceBlockStatement block);
  public abstract SourceElement createThrowStatement(SourceExpression expression);
  public abstract SourceElement createTryStatement(SourceBlockStatement block, SourceCatchClause[] catches, SourceFinallyClause finallyClause);
  public abstract SourceElement createTryCatchStatement(SourceBlockStatement block, SourceFormalParameter parameter, SourceBlockStatement catchBlock);
  public abstract SourceElement createTryCatchFinallyStatement(SourceBlockStatement block, SourceFormalParameter parameter, SourceBlockStatement catchBlock, SourceBlockStatement finallyBlock);
  public abstract SourceElement createTryFinallyStatement(SourceBlockStatement block, SourceBlockStatement finallyBlock);
  public abstract SourceWhileStatement createWhileStatement(SourceExpression condition, SourceStatement body);
  public abstract SourceArrayAccessExpression createArrayAccess(SourceExpression array, SourceListExpression indexes);
  public abstract SourceElement createArrayConstant(SourceExpression[] values);
  public abstract SourceNewArrayExpression createNewInitializedArrayExpression(SourceTypeReference type, SourceListExpression values);
  public abstract SourceNewArrayExpression createNewUninitializedArrayExpression(SourceTypeReference type, SourceListExpression dimensions);
  public abstract SourceAssignmentExpression createAssignment(int op, SourceExpression lhs, SourceExpression rhs);
  public abstract SourceNewClassExpression createNewClassExpression(SourceExpression outer, SourceTypeReference type, SourceListExpression arguments, SourceClassBody body);
  public abstract SourceDotExpression createDotReference(SourceExpression lhs, String name);
  public abstract SourceElement createExpressionList(SourceExpression[] expressions);
  public abstract SourceElement createInfixExpression(int op, SourceExpression[] operands);
  public abstract SourceElement createInstanceof(SourceExpression lhs, SourceTypeReference type);
  public abstract SourceElement createMethodCall(SourceExpression lhs, SourceTypeArgument[] typeArguments, String name, SourceListExpression arguments);
  public abstract SourceQuestionExpression createQuestionExpression(SourceExpression condition, SourceExpression then, SourceExpression otherwise);
  public abstract SourceSimpleNameExpression createSimpleNameExpression(String name);
  public abstract SourceTypeExpression createTypeExpression(SourceTypeReference type);
  public abstract SourceElement createTypecast(SourceTypeReference type, SourceExpression operand);
  public abstract SourceElement createWrapperExpression(SourceExpression operand);

  /** A file with no URL and no text, for trees that belong to no file yet (kind 3: anonymous). */
  public static SourceFile createFile(int kind)
  {
    // kind is ignored in this stub; every call returns what JpFile.createAnonymous gives, whatever
    // kind is passed.
    return oracle.javatools.parser.java.v2.internal.JpFile.createAnonymous();
  }
}
