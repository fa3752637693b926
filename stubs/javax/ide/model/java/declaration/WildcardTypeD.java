// Stand-in for the javax.ide (JSR-198) javax.ide.model.java.declaration.WildcardTypeD.
package javax.ide.model.java.declaration;

import java.util.Collection;

public interface WildcardTypeD extends TypeD
{
  Collection getUpperBounds();
  Collection getLowerBounds();
}
