// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.SwitchLabelT.
package javax.ide.model.java.source.tree;

public interface SwitchLabelT extends Tree
{
  ExpressionT getExpression();
  SwitchStatementT getOwningSwitch();
}
