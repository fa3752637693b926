// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement.
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.SourceBlock;

public interface SourceBlockStatement extends SourceCompoundStatement
{
  SourceBlock getBlock();
  void setBlock(SourceBlock block);
}
