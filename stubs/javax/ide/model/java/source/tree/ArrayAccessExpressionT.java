// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ArrayAccessExpressionT.
package javax.ide.model.java.source.tree;

public interface ArrayAccessExpressionT extends ExpressionT
{
}
