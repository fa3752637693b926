/*
 * Supplies an editor template variable that takes its type from the variable's parameter and asks
 * TemplateJotUtils for identifiers of that type. Completion uses the first identifier returned,
 * and hints list every identifier.
 */
package oracle.jdevimpl.java.template;

import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;
import oracle.ideimpl.ceditor.template.HintChoice;

public final class VariableOfTypeVariableProcessor
  extends AbstractVariableProcessor
{
  public String complete(VariableContext context)
  {
    String type = context.getParameter();
    // With no parameter, completion logs a warning naming the template's shortcut and yields an
    // empty string. When the parameter is present but no identifier matches, completion yields
    // null instead.
    if (null == type) {
      logWarning("Missing required parameter in template " + 
                 context.getInsertionContext().getTemplate().getShortcut());
      return(String) "";
    }

    String[] ids = TemplateJotUtils.getCurrentIdentifiersOfType(context, type);

    if (ids.length > 0) return ids[0];
    return null;
  }

  public HintChoice[] getHints(VariableContext context)
  {
    String type = context.getParameter();

    if (null == type) return EMPTY_HINT_ARRAY;
    return TemplateJotUtils.getCurrentHintsIdentifiersOfType (context, type);
  }

}
