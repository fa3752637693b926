// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceStatement.
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.SourceElement;

public interface SourceStatement extends SourceElement
{
}
