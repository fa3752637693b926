// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceMember.
package oracle.javatools.parser.java.v2.model;

import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;

public interface SourceMember extends SourceElement, SourceHasModifiers
{
  SourceClass getEnclosingClass();
  SourceDocComment getDocComment();
  void setDocComment(SourceDocComment comment);
  SourceMember[] EMPTY_ARRAY = new SourceMember[0];
}
