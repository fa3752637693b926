// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceBlock.
package oracle.javatools.parser.java.v2.model;

import java.util.List;
import java.util.Collection;

public interface SourceBlock extends SourceElement
{
  /** The block's statements, in order. */
  SourceElement[] getContainedElements();
  List getCodeElements();
  List getLocalClasses();
  List<SourceLocalVariable> getLocalVariables();
}
