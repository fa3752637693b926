// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceForStatement.
package oracle.javatools.parser.java.v2.model.statement;

import java.util.Collection;

import oracle.javatools.parser.java.v2.model.SourceLocalVariable;

public interface SourceForStatement extends SourceStatement
{
  /** 1 a for with variable declarations, 2 an enhanced for, 3 a for with expressions. */
  int getForType();

  /** The variables that a for of type 1 declares (the enhanced for's variable for type 2). */
  Collection<SourceLocalVariable> getForVariables();
}
