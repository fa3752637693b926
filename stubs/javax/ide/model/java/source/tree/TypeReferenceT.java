// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.source.tree.TypeReferenceT.
package javax.ide.model.java.source.tree;

import java.util.List;

public interface TypeReferenceT extends Tree
{
  boolean isPrimitive();
  List getTypeArguments();
  boolean isArray();
  int getArrayDimension();
}
