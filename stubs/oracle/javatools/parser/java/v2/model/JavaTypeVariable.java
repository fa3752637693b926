// Stand-in for the host's oracle.javatools.parser.java.v2.model.JavaTypeVariable.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaTypeVariable extends JavaType
{
  Collection getBounds();
  JavaElement getOwningMember();
}
