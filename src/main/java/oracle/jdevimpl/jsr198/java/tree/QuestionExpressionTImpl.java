/*
 * Tree wrapper for a question expression that inherits every expression accessor and only supplies
 * the TREE_EXPR_QUESTION kind and the visitQuestionExpression dispatch.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.QuestionExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class QuestionExpressionTImpl extends ExpressionTImpl implements QuestionExpressionT
{

  QuestionExpressionTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_EXPR_QUESTION;
  }

  public void accept(TreeVisitor v) {
    v.visitQuestionExpression(this);
  }

}
