// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceInterfacesClause.
package oracle.javatools.parser.java.v2.model;

import java.util.List;

public interface SourceInterfacesClause extends SourceElement
{
  List getSourceInterfaces();
}
