package oracle.jdevimpl.java.explorer;

import oracle.ide.model.Element;

/**
 * A structure-window element that stands for a piece of code in a file.
 */
public interface CodeElement extends Element
{
  /** The offset in the file where the code starts. */
  int getStartOffset();
}
