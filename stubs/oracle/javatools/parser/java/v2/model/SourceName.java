// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceName: the identifier of a
// declaration.
package oracle.javatools.parser.java.v2.model;

public interface SourceName extends SourceElement
{
  void setText(String text);
  String getValue();
  void setValue(String value);
}
