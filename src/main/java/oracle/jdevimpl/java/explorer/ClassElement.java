package oracle.jdevimpl.java.explorer;

import oracle.javatools.parser.java.v2.model.SourceClass;

/**
 * A class in the structure window.
 */
public class ClassElement extends JavaCodeElement
{
  public ClassElement(SourceClass cls)
  {
    super(cls);
  }
}
