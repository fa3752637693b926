// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceTypeParameter.
package oracle.javatools.parser.java.v2.model;

import java.util.List;

public interface SourceTypeParameter extends SourceElement, SourceHasName
{
  List getSourceBounds();
  SourceTypeParameter[] EMPTY_ARRAY = new SourceTypeParameter[0];
}
