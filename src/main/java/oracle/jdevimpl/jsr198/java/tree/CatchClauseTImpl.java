/*
 * Wraps a parser catch clause as a CatchClauseT, linking down to its caught variable and up to the
 * try statement that owns it, both converted to tree nodes through symToTree. It is modeled as a
 * statement by extending StatementTImpl.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.CatchClauseT;
import javax.ide.model.java.source.tree.FormalParameterT;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TryStatementT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceCatchClause;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class CatchClauseTImpl extends StatementTImpl
  implements CatchClauseT
{
  CatchClauseTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }
  
  /**
   * Usually a FormalParameterT (declaration)
   */
  public FormalParameterT getCatchVariable()
  {
    // Requires the wrapped element to be a SourceCatchClause; the variable element is cast to
    // FormalParameterT after conversion.
    SourceCatchClause sym = (SourceCatchClause)tSym;
    return (FormalParameterT)symToTree(sym.getCatchVariable());
  }

  /**
   * Returns the try statement that defines this catch.
   */
  public TryStatementT getOwningTry()
  {
    // Navigates from the clause up to its enclosing try statement, converted and cast to
    // TryStatementT.
    SourceCatchClause sym = (SourceCatchClause)tSym;
    return (TryStatementT)symToTree(sym.getOwningTry());
  }

  public TreeKind getTreeKind()
  {
    return TreeKind.TREE_STMT_CATCH;
  }
  
  public void accept(TreeVisitor v)
  {
    v.visitCatchClause(this);
  }
}
