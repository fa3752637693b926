// Stand-in for the host's oracle.javatools.parser.java.v2.model.statement.SourceStatement.
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.SourceElement;
import java.util.List;
import oracle.javatools.parser.java.v2.model.SourceBlockElement;

public interface SourceStatement extends SourceElement, SourceBlockElement
{
  List getStatementLabels();
}
