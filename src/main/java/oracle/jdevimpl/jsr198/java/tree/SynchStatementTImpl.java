/*
 * Synch statement tree whose accessors all come from StatementTImpl; it only fixes the kind as
 * TREE_STMT_SYNCH and routes visitors to visitSynchStatement.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.SynchStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class SynchStatementTImpl extends StatementTImpl implements SynchStatementT
{

  SynchStatementTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_STMT_SYNCH;
  }

  public void accept(TreeVisitor v) {
    v.visitSynchStatement(this);
  }
}
