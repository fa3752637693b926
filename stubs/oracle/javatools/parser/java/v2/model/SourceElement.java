// Stand-in for the host's oracle.javatools.parser.java.v2.model.SourceElement: a node of the
// parsed source of one file.
package oracle.javatools.parser.java.v2.model;

import java.util.List;
import java.util.ListIterator;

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
  Object getCompiledObject();
  List getChildren();
  ListIterator getSiblings();
  SourceElement getSiblingBefore();
  SourceElement getSiblingAfter();
  SourceElement cloneSelf(SourceFile target);
  void addSelf(SourceElement sibling, boolean before);
  void addSelfBefore(SourceElement sibling);
  void replaceSelf(SourceElement replacement);
  NodeBinding getBinding(int key);
  void setBinding(NodeBinding binding);
  void clearBinding(int key);

  /** The child elements in source order (with the Javadoc comments of members). */
  SourceElement[] getContainedElements();
}
