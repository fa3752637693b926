// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.VariableT.
package javax.ide.model.java.source.tree;

public interface VariableT extends MemberT
{
  ExpressionT getInitializer();
  void setInitializer(ExpressionT that);
  VariableDeclT getOwningDeclaration();
}
