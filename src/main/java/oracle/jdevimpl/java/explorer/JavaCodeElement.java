package oracle.jdevimpl.java.explorer;

import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * A structure-window element for an element of Java source.
 */
public class JavaCodeElement implements CodeElement
{
  private final SourceElement _element;

  public JavaCodeElement(SourceElement element)
  {
    _element = element;
  }

  public int getStartOffset()
  {
    return _element.getStartOffset();
  }

  public Object getData()
  {
    return _element;
  }
}
