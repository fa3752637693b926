// Stand-in for the host's oracle.ide.ceditor.template.AbstractVariableProcessor: computes the value
// of a code-template variable of one kind (registered under its name in the manifest).
package oracle.ide.ceditor.template;

import java.util.logging.Logger;

import oracle.ideimpl.ceditor.template.HintChoice;

public abstract class AbstractVariableProcessor
{
  protected static final HintChoice[] EMPTY_HINT_ARRAY = new HintChoice[0];

  private String name;

  /** The value at the variable's place, or null to keep its default. */
  public abstract String complete(VariableContext context);

  /** The choices offered for the variable. */
  public HintChoice[] getHints(VariableContext context)
  {
    return EMPTY_HINT_ARRAY;
  }

  /** Whether a template may give the variable a default value. */
  public boolean isDefaultable()
  {
    return true;
  }

  /** Whether the variable takes a parameter. */
  public boolean hasParameter()
  {
    return true;
  }

  /** Whether the user may edit the value after insertion. */
  public boolean isEditable()
  {
    return true;
  }

  /** The name the processor is registered under. */
  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  protected void logWarning(String message)
  {
    Logger.getLogger(getClass().getName()).warning(message);
  }
}
