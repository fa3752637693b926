/*
 * Works like the typed template variable but passes null as the type to TemplateJotUtils.
 * Completion offers the first identifier returned, or null when there are none, and hints list
 * every identifier.
 */
package oracle.jdevimpl.java.template;

import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;
import oracle.ideimpl.ceditor.template.HintChoice;

public final class VariablesVariableProcessor
   extends AbstractVariableProcessor
{
   public String complete(VariableContext context)
   {
     String[] ids = TemplateJotUtils.getCurrentIdentifiersOfType(context, 
                                                                 null);
     if (ids.length > 0) return(String) ids[0];
     return null;
   }

   public HintChoice[] getHints(VariableContext context)
   {
     return TemplateJotUtils.getCurrentHintsIdentifiersOfType(context, 
                                                              null);
   }

}
