// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.NewClassExpressionT.
package javax.ide.model.java.source.tree;

public interface NewClassExpressionT extends ExpressionT
{
  ClassT getAnonymousClass();
}
