// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.TreeVisitor: visits trees by kind; each method does nothing here.
package javax.ide.model.java.source;

import javax.ide.model.java.source.tree.AnnotationExpressionT;
import javax.ide.model.java.source.tree.AnnotationT;
import javax.ide.model.java.source.tree.ArrayAccessExpressionT;
import javax.ide.model.java.source.tree.AssertStatementT;
import javax.ide.model.java.source.tree.AssignmentExpressionT;
import javax.ide.model.java.source.tree.BlockStatementT;
import javax.ide.model.java.source.tree.BlockT;
import javax.ide.model.java.source.tree.BreakStatementT;
import javax.ide.model.java.source.tree.CatchClauseT;
import javax.ide.model.java.source.tree.ClassBodyT;
import javax.ide.model.java.source.tree.ClassInitializerT;
import javax.ide.model.java.source.tree.ClassT;
import javax.ide.model.java.source.tree.ContinueStatementT;
import javax.ide.model.java.source.tree.DoStatementT;
import javax.ide.model.java.source.tree.DocCommentT;
import javax.ide.model.java.source.tree.DotExpressionT;
import javax.ide.model.java.source.tree.ElseClauseT;
import javax.ide.model.java.source.tree.EmptyStatementT;
import javax.ide.model.java.source.tree.EnumConstantT;
import javax.ide.model.java.source.tree.ExpressionStatementT;
import javax.ide.model.java.source.tree.FieldDeclT;
import javax.ide.model.java.source.tree.FieldVariableT;
import javax.ide.model.java.source.tree.FileT;
import javax.ide.model.java.source.tree.FinallyClauseT;
import javax.ide.model.java.source.tree.ForStatementT;
import javax.ide.model.java.source.tree.FormalParameterListT;
import javax.ide.model.java.source.tree.FormalParameterT;
import javax.ide.model.java.source.tree.IdentifierExpressionT;
import javax.ide.model.java.source.tree.IfStatementT;
import javax.ide.model.java.source.tree.ImportT;
import javax.ide.model.java.source.tree.InfixExpressionT;
import javax.ide.model.java.source.tree.InterfacesT;
import javax.ide.model.java.source.tree.ListExpressionT;
import javax.ide.model.java.source.tree.LiteralExpressionT;
import javax.ide.model.java.source.tree.LocalVariableDeclT;
import javax.ide.model.java.source.tree.LocalVariableT;
import javax.ide.model.java.source.tree.MethodCallExpressionT;
import javax.ide.model.java.source.tree.MethodT;
import javax.ide.model.java.source.tree.NameT;
import javax.ide.model.java.source.tree.NewArrayExpressionT;
import javax.ide.model.java.source.tree.NewClassExpressionT;
import javax.ide.model.java.source.tree.PackageT;
import javax.ide.model.java.source.tree.QuestionExpressionT;
import javax.ide.model.java.source.tree.ReturnStatementT;
import javax.ide.model.java.source.tree.StatementLabelT;
import javax.ide.model.java.source.tree.SuperclassT;
import javax.ide.model.java.source.tree.SwitchLabelT;
import javax.ide.model.java.source.tree.SwitchStatementT;
import javax.ide.model.java.source.tree.SynchStatementT;
import javax.ide.model.java.source.tree.ThrowStatementT;
import javax.ide.model.java.source.tree.ThrowsT;
import javax.ide.model.java.source.tree.TryStatementT;
import javax.ide.model.java.source.tree.TypeArgumentT;
import javax.ide.model.java.source.tree.TypeExpressionT;
import javax.ide.model.java.source.tree.TypeParameterT;
import javax.ide.model.java.source.tree.TypeReferenceT;
import javax.ide.model.java.source.tree.TypecastExpressionT;
import javax.ide.model.java.source.tree.UnaryExpressionT;
import javax.ide.model.java.source.tree.WhileStatementT;
import javax.ide.model.java.source.tree.WrapperExpressionT;

public class TreeVisitor
{
  public void visitAnnotation(AnnotationT tree)
  {
  }

  public void visitAnnotationExpression(AnnotationExpressionT tree)
  {
  }

  public void visitArrayAccessExpression(ArrayAccessExpressionT tree)
  {
  }

  public void visitAssertStatement(AssertStatementT tree)
  {
  }

  public void visitAssignmentExpression(AssignmentExpressionT tree)
  {
  }

  public void visitBlock(BlockT tree)
  {
  }

  public void visitBlockStatement(BlockStatementT tree)
  {
  }

  public void visitBreakStatement(BreakStatementT tree)
  {
  }

  public void visitCatchClause(CatchClauseT tree)
  {
  }

  public void visitClassBody(ClassBodyT tree)
  {
  }

  public void visitClassDeclaration(ClassT tree)
  {
  }

  public void visitClassInitializer(ClassInitializerT tree)
  {
  }

  public void visitConstructorDeclaration(MethodT tree)
  {
  }

  public void visitMethodDeclaration(MethodT tree)
  {
  }

  public void visitContinueStatement(ContinueStatementT tree)
  {
  }

  public void visitDoStatement(DoStatementT tree)
  {
  }

  public void visitDocComment(DocCommentT tree)
  {
  }

  public void visitDotExpression(DotExpressionT tree)
  {
  }

  public void visitElseClause(ElseClauseT tree)
  {
  }

  public void visitEmptyStatement(EmptyStatementT tree)
  {
  }

  public void visitEnumConstantDeclaration(EnumConstantT tree)
  {
  }

  public void visitExpressionStatement(ExpressionStatementT tree)
  {
  }

  public void visitFieldDeclaration(FieldDeclT tree)
  {
  }

  public void visitFieldVariable(FieldVariableT tree)
  {
  }

  public void visitFile(FileT tree)
  {
  }

  public void visitFinallyClause(FinallyClauseT tree)
  {
  }

  public void visitForStatement(ForStatementT tree)
  {
  }

  public void visitFormalParameter(FormalParameterT tree)
  {
  }

  public void visitFormalParameterList(FormalParameterListT tree)
  {
  }

  public void visitIdentifierExpression(IdentifierExpressionT tree)
  {
  }

  public void visitIfStatement(IfStatementT tree)
  {
  }

  public void visitImportDeclaration(ImportT tree)
  {
  }

  public void visitInfixExpression(InfixExpressionT tree)
  {
  }

  public void visitInterfacesClause(InterfacesT tree)
  {
  }

  public void visitListExpression(ListExpressionT tree)
  {
  }

  public void visitLiteralExpression(LiteralExpressionT tree)
  {
  }

  public void visitLocalVariable(LocalVariableT tree)
  {
  }

  public void visitLocalVariableDeclaration(LocalVariableDeclT tree)
  {
  }

  public void visitMethodCallExpression(MethodCallExpressionT tree)
  {
  }

  public void visitName(NameT tree)
  {
  }

  public void visitNewArrayExpression(NewArrayExpressionT tree)
  {
  }

  public void visitNewClassExpression(NewClassExpressionT tree)
  {
  }

  public void visitPackageDeclaration(PackageT tree)
  {
  }

  public void visitQuestionExpression(QuestionExpressionT tree)
  {
  }

  public void visitReturnStatement(ReturnStatementT tree)
  {
  }

  public void visitStatementLabel(StatementLabelT tree)
  {
  }

  public void visitSuperclassClause(SuperclassT tree)
  {
  }

  public void visitSwitchLabel(SwitchLabelT tree)
  {
  }

  public void visitSwitchStatement(SwitchStatementT tree)
  {
  }

  public void visitSynchStatement(SynchStatementT tree)
  {
  }

  public void visitThrowStatement(ThrowStatementT tree)
  {
  }

  public void visitThrowsClause(ThrowsT tree)
  {
  }

  public void visitTryStatement(TryStatementT tree)
  {
  }

  public void visitTypeArgument(TypeArgumentT tree)
  {
  }

  public void visitTypeExpression(TypeExpressionT tree)
  {
  }

  public void visitTypeParameter(TypeParameterT tree)
  {
  }

  public void visitTypeReference(TypeReferenceT tree)
  {
  }

  public void visitTypecastExpression(TypecastExpressionT tree)
  {
  }

  public void visitUnaryExpression(UnaryExpressionT tree)
  {
  }

  public void visitWhileStatement(WhileStatementT tree)
  {
  }

  public void visitWrapperExpression(WrapperExpressionT tree)
  {
  }
}
