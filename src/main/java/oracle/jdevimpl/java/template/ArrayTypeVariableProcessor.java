/*
 * Completes a template variable with the component type of an array, computed by TemplateJotUtils
 * from the variable context. The parameter is only checked for presence; without it a warning is
 * logged and an empty string is returned.
 */
package oracle.jdevimpl.java.template;

import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;

/**
 * The processor for the component type of an array in Java.
 */
public final class ArrayTypeVariableProcessor
  extends AbstractVariableProcessor
{

  public ArrayTypeVariableProcessor()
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
      // The parameter text is not passed here; the helper receives the whole context.
      return TemplateJotUtils.getTypeOfArray(var_context);
    }
  }
}
