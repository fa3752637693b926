// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.UnaryExpressionT.
package javax.ide.model.java.source.tree;

public interface UnaryExpressionT extends ExpressionT
{
}
