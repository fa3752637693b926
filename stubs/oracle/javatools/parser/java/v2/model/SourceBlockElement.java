// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceBlockElement.
package oracle.javatools.parser.java.v2.model;

public interface SourceBlockElement extends SourceElement
{
  SourceBlockElement[] EMPTY_ARRAY = new SourceBlockElement[0];
}
