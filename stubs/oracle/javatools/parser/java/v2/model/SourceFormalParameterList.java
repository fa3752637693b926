// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceFormalParameterList.
package oracle.javatools.parser.java.v2.model;

import java.util.List;

public interface SourceFormalParameterList extends SourceElement
{
  List getSourceParameters();
}
