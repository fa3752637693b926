// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceElement: a node of the
// parsed source of one file.
package oracle.javatools.parser.java.v2.model;

import java.util.List;

public interface SourceElement
{
  SourceElement getParent();

  /** The symbol kind (9 field declaration, 10 field variable, 19 method, 3 class, ...). */
  int getSymbolKind();

  /** Character offset into the file text. */
  int getStartOffset();

  /** Character offset into the file text, exclusive. */
  int getEndOffset();

  /** The source text of this element. */
  String getText();

  SourceFile getOwningSourceFile();

  /** Attaches this (detached) element to parent. */
  void addSelf(SourceElement parent);

  /** Removes this element from the source. */
  void removeSelf();

  /** The child elements in source order (with the Javadoc comments of members). */
  SourceElement[] getContainedElements();

  /** The same elements as getContainedElements(). */
  List<SourceElement> getChildren();
}
