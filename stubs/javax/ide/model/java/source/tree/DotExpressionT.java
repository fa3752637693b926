// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.DotExpressionT.
package javax.ide.model.java.source.tree;

public interface DotExpressionT extends ExpressionT
{
}
