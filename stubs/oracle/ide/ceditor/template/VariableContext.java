// Stand-in for the host's oracle.ide.ceditor.template.VariableContext: one variable of a template
// being expanded.
package oracle.ide.ceditor.template;

public class VariableContext
{
  private final InsertionContext insertion;
  private final String parameter;
  private final int offset;

  public VariableContext(InsertionContext insertion, String parameter, int offset)
  {
    this.insertion = insertion;
    this.parameter = parameter;
    this.offset = offset;
  }

  /** The variable's parameter (other variables in it replaced by their values), or null. */
  public String getParameter()
  {
    return parameter;
  }

  /**
   * The offset of the variable in the inserted text; for a parameter that is another variable,
   * the offset of that variable.
   */
  public int getOffset()
  {
    return offset;
  }

  public InsertionContext getInsertionContext()
  {
    return insertion;
  }
}
