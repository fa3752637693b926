// Stand-in for the host's oracle.javatools.parser.java.v2.model.doc.SourceDocElement.
package oracle.javatools.parser.java.v2.model.doc;

import oracle.javatools.parser.java.v2.model.SourceElement;

public interface SourceDocElement extends SourceElement
{
  SourceElement getOwningMember();
  String getDocText();
}
