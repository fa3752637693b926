/*
 * Wraps the parser's throws clause so that its exception types can be read as a list of trees,
 * reporting TREE_THROWS and dispatching to visitThrowsClause.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ThrowsT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceThrowsClause;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class ThrowsTImpl extends TreeImpl implements ThrowsT
{

  ThrowsTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  /**
   * The cast assumes the wrapped symbol is a SourceThrowsClause, and its getSourceExceptions
   * result is converted element by element through symsToTrees.
   */
  public List getExceptions() {
    SourceThrowsClause sym = (SourceThrowsClause)tSym;
    return symsToTrees(sym.getSourceExceptions());
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_THROWS;
  }

  public void accept(TreeVisitor v) {
    v.visitThrowsClause(this);
  }

}
