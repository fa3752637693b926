/*
 * Suggests a variable name derived from the type text given as the template parameter, with
 * TemplateJotUtils doing the name generation. A missing parameter logs a warning with the template
 * shortcut and this processor's name, and yields an empty string.
 */
package oracle.jdevimpl.java.template;

import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;

/**
 * The processor for a variable name generated from a type in Java.
 */
public class NameFromTypeVariableProcessor
  extends AbstractVariableProcessor
{

  public NameFromTypeVariableProcessor()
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
      // Reads the same parameter already checked for null above.
      String type = var_context.getParameter();
      String suggest = TemplateJotUtils.generateNameFromType(var_context, type);

      // The helper's suggestion is returned unchanged.
      return suggest;
    }
  }
}
