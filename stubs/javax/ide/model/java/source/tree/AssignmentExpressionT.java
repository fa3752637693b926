// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.AssignmentExpressionT.
package javax.ide.model.java.source.tree;

public interface AssignmentExpressionT extends ExpressionT
{
}
