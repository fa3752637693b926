// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.EnumConstantT.
package javax.ide.model.java.source.tree;

public interface EnumConstantT extends MemberVariableT
{
  ListExpressionT getArguments();
  void setArguments(ListExpressionT that);
  ClassT getAnonymousClass();
  void setAnonymousClass(ClassT that);
}
