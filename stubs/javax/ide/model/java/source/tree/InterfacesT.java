// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.InterfacesT.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface InterfacesT extends Tree
{
  List getInterfaces();
}
