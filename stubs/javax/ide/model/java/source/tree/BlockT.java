// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.BlockT.
package javax.ide.model.java.source.tree;

import java.util.Collection;
import java.util.List;

public interface BlockT extends Tree
{
  List getBlockElements();
  Collection getLocalClasses();
  Collection getLocalVariables();
}
