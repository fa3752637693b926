/*
 * Completes a template variable with the name of the method around the insertion point, as
 * reported by TemplateJotUtils. No parameter is read.
 */
package oracle.jdevimpl.java.template;

import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;

/**
 * The processor for $method( ) in Java.
 */
public final class MethodVariableProcessor
  extends AbstractVariableProcessor
{

  public MethodVariableProcessor()
  {
    super();
  }

  public boolean isDefaultable()
  {
    return false;
  }

  public String complete(VariableContext var_context)
  {
    return TemplateJotUtils.getCurrentMethodName(var_context);
  }
}
