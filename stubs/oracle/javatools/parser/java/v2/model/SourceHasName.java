// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceHasName.
package oracle.javatools.parser.java.v2.model;

public interface SourceHasName
{
  SourceName getNameElement();
  String getName();
  void setName(String name);
  void setNameElement(SourceName name);
}
