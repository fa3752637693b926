// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ListExpressionT.
package javax.ide.model.java.source.tree;

public interface ListExpressionT extends ExpressionT
{
}
