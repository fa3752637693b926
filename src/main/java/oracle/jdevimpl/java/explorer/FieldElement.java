package oracle.jdevimpl.java.explorer;

import oracle.javatools.parser.java.v2.model.SourceFieldVariable;

/**
 * A field in the structure window.
 */
public class FieldElement extends JavaCodeElement
{
  private final String _name;

  public FieldElement(SourceFieldVariable field)
  {
    super(field);
    _name = field.getName();
  }

  /** The field's name. */
  public String getSymbolName()
  {
    return _name;
  }
}
