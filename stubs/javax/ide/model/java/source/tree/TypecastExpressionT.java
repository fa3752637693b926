// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.TypecastExpressionT.
package javax.ide.model.java.source.tree;

public interface TypecastExpressionT extends ExpressionT
{
}
