// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceHasModifiers.
package oracle.javatools.parser.java.v2.model;

import java.util.List;

public interface SourceHasModifiers extends SourceElement
{
  List getSourceAnnotations();
  int getModifiers();
  void addModifiers(int modifiers);
  void setModifiers(int modifiers);
  void removeModifiers(int modifiers);
}
