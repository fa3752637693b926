// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.NewArrayExpressionT.
package javax.ide.model.java.source.tree;

public interface NewArrayExpressionT extends ExpressionT
{
}
