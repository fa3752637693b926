// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.IdentifierExpressionT.
package javax.ide.model.java.source.tree;

public interface IdentifierExpressionT extends ExpressionT
{
}
