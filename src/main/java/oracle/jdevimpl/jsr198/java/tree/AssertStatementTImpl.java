/*
 * Wraps a parser assert statement as an AssertStatementT, exposing its output expression as a tree
 * node and reporting TREE_STMT_ASSERT to kind checks and visitors.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.AssertStatementT;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceAssertStatement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

/**
 * Implementation of AssertStatementT.
 */
class AssertStatementTImpl extends StatementTImpl
  implements AssertStatementT
{
  AssertStatementTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  public ExpressionT getOutputExpression()
  {
    // Requires the wrapped element to be a SourceAssertStatement; the parser's output expression
    // is converted through symToTree and then cast to ExpressionT.
    SourceAssertStatement sym = (SourceAssertStatement)tSym;
    return (ExpressionT)symToTree(sym.getOutputExpression());
  }

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_STMT_ASSERT;
  }
  
  public void accept(TreeVisitor v)
  {
    v.visitAssertStatement(this);
  }
}
