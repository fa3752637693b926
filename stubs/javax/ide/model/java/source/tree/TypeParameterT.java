// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.TypeParameterT.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface TypeParameterT extends Tree
{
  List getBounds();
}
