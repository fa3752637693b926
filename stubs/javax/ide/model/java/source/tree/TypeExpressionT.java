// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.TypeExpressionT.
package javax.ide.model.java.source.tree;

public interface TypeExpressionT extends ExpressionT
{
}
