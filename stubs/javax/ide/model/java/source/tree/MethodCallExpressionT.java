// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.MethodCallExpressionT.
package javax.ide.model.java.source.tree;

public interface MethodCallExpressionT extends ExpressionT
{
}
