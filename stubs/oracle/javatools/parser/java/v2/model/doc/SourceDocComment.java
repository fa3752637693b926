// Stand-in for the host's oracle.javatools.parser.java.v2.model.doc.SourceDocComment: a javadoc
// comment; its text is the whole comment.
package oracle.javatools.parser.java.v2.model.doc;

import oracle.javatools.parser.java.v2.model.SourceElement;

public interface SourceDocComment extends SourceElement
{
}
