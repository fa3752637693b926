// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.AssertStatementT.
package javax.ide.model.java.source.tree;

public interface AssertStatementT extends StatementT
{
  ExpressionT getOutputExpression();
}
