// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaIsGeneric.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaIsGeneric
{
  Collection getTypeParameters();
}
