// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.InfixExpressionT.
package javax.ide.model.java.source.tree;

public interface InfixExpressionT extends ExpressionT
{
}
