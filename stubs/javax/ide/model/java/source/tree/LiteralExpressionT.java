// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.LiteralExpressionT.
package javax.ide.model.java.source.tree;

public interface LiteralExpressionT extends ExpressionT
{
  enum LiteralKind
  {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, CHAR, STRING, NULL
  }
  LiteralKind getLiteralKind();
}
