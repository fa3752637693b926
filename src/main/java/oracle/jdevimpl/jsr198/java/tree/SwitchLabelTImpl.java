/*
 * Wraps a parser switch label, giving its expression and the switch that owns it as trees
 * converted by symToTree, plus the TREE_SWITCH_LABEL kind and the visitSwitchLabel dispatch.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.SwitchLabelT;
import javax.ide.model.java.source.tree.SwitchStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchLabel;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class SwitchLabelTImpl extends TreeImpl implements SwitchLabelT
{

  SwitchLabelTImpl(JavaModelImpl model, SourceElement sym)
  {
    super(model, sym);
  }
  
  public ExpressionT getExpression() {
    SourceSwitchLabel sym = (SourceSwitchLabel)tSym;
    return (ExpressionT)symToTree(sym.getExpression());
  }
  
  /**
   * The owning switch comes from the parser symbol, not from walking this tree's parents, and the
   * cast requires the converted tree to be a SwitchStatementT.
   */
  public SwitchStatementT getOwningSwitch() {
    SourceSwitchLabel sym = (SourceSwitchLabel)tSym;
    return (SwitchStatementT)symToTree(sym.getOwningSwitch());
  }
  
  public TreeKind getTreeKind() {
    return TreeKind.TREE_SWITCH_LABEL;
  }

  public void accept(TreeVisitor v) {
    v.visitSwitchLabel(this);
  }

}
