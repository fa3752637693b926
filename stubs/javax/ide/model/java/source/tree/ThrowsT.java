// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.ThrowsT.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface ThrowsT extends Tree
{
  List getExceptions();
}
