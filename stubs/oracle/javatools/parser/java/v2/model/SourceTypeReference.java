// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceTypeReference.
package oracle.javatools.parser.java.v2.model;

import java.util.List;

public interface SourceTypeReference extends SourceElement
{
  boolean isPrimitive();
  List getTypeArguments();
  boolean isArray();
  int getArrayDimension();
  SourceTypeReference[] EMPTY_ARRAY = new SourceTypeReference[0];
}
