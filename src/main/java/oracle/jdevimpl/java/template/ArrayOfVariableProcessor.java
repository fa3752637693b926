/*
 * Turns the template parameter into an array type by appending brackets. A missing parameter logs
 * a warning naming the template shortcut and yields an empty string.
 */
package oracle.jdevimpl.java.template;

import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;

/**
 * The processor for $arrayOf($) in Java.
 */
public class ArrayOfVariableProcessor
  extends AbstractVariableProcessor
{

  public ArrayOfVariableProcessor()
  {
    super();
  }

  public String complete(VariableContext var_context)
  {
    String declaration = var_context.getParameter();

    if (declaration == null)
    {
      logWarning("Missing required parameter in template " +
                 var_context.getInsertionContext().getTemplate().
                 getShortcut());
      return "";
    }
    else
    {
      // The parameter text is used as given: "String" completes to "String[]".
      return declaration+"[]";
    }

  }
}
