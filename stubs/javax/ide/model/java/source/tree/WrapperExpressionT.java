// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.WrapperExpressionT.
package javax.ide.model.java.source.tree;

public interface WrapperExpressionT extends ExpressionT
{
}
