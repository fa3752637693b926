// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceTryStatement.
package oracle.javatools.parser.java.v2.model.statement;

import java.util.List;

public interface SourceTryStatement extends SourceStatement
{
  /** The SourceCatchClauses, in order. */
  List<SourceCatchClause> getCatchClauses();
}
