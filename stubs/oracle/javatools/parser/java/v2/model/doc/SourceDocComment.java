// Stand-in for the host's oracle.javatools.parser.java.v2.model.doc.SourceDocComment: a Javadoc
// comment; its parent is the member it documents.
package oracle.javatools.parser.java.v2.model.doc;

import oracle.javatools.parser.java.v2.model.SourceElement;

public interface SourceDocComment extends SourceElement
{
}
