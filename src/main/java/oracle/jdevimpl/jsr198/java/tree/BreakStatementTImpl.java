/*
 * Adapts a parser break statement to BreakStatementT, supplying only the TREE_STMT_BREAK kind and
 * dispatch to visitBreakStatement; everything else comes from StatementTImpl.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.BreakStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class BreakStatementTImpl extends StatementTImpl
  implements BreakStatementT
{
  BreakStatementTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_STMT_BREAK;
  }
  
  public void accept(TreeVisitor v)
  {
    v.visitBreakStatement(this);
  }
}
