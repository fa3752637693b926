// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceCatchClause.
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceVariable;

public interface SourceCatchClause extends SourceElement
{
  /** The caught exception's variable. */
  SourceVariable getCatchVariable();
}
