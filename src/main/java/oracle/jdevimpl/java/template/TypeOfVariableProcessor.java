/*
 * Completes a template variable with an element type computed by TemplateJotUtils from the
 * variable context. The parameter is only checked for presence; a missing one logs a warning and
 * yields an empty string.
 */
package oracle.jdevimpl.java.template;

import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;

/**
 * The processor for the element type of a variable in Java.
 */
public class TypeOfVariableProcessor
  extends AbstractVariableProcessor
{

  public TypeOfVariableProcessor()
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
                 getShortcut() + ", for parameter: "+ getName() );
      return "";
    }
    else
    {
      // The parameter text is not passed directly; the helper receives the whole context.
      return TemplateJotUtils.getElementTypeOf(var_context);
    }
  }
}
