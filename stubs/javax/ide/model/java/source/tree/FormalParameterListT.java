// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.FormalParameterListT.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface FormalParameterListT extends Tree
{
  List getParameters();
}
