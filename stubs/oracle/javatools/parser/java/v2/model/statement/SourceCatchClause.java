// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceCatchClause.
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.SourceFormalParameter;

public interface SourceCatchClause extends SourceCompoundStatement
{
  SourceFormalParameter getCatchVariable();
  SourceTryStatement getOwningTry();
  SourceCatchClause[] EMPTY_ARRAY = new SourceCatchClause[0];
}
