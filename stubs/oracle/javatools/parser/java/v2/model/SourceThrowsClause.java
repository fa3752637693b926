// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceThrowsClause.
package oracle.javatools.parser.java.v2.model;

import java.util.List;

public interface SourceThrowsClause extends SourceElement
{
  List getSourceExceptions();
}
