// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.TypeArgumentT.
package javax.ide.model.java.source.tree;

public interface TypeArgumentT extends Tree
{
  /** In the order of the parser's bound codes 0..3. */
  enum BoundKind
  {
    EXACT, EXTENDS, SUPER, UNBOUNDED
  }
  BoundKind getBoundKind();
}
