/*
 * Wraps a parser statement-label symbol as a plain tree; it extends TreeImpl, not StatementTImpl,
 * so it has none of the statement accessors and supplies only TREE_STATEMENT_LABEL and
 * visitStatementLabel.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.StatementLabelT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class StatementLabelTImpl extends TreeImpl implements StatementLabelT
{

  StatementLabelTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }

  public TreeKind getTreeKind() {
    return TreeKind.TREE_STATEMENT_LABEL;
  }

  public void accept(TreeVisitor v) {
    v.visitStatementLabel(this);
  }

}
