// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaWildcardType.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaWildcardType extends JavaType
{
  Collection getUpperBounds();
  Collection getLowerBounds();
}
