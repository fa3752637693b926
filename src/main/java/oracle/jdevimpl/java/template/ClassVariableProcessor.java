/*
 * Completes a template variable with the name of the class around the insertion point, as
 * TemplateJotUtils reports it.
 */
package oracle.jdevimpl.java.template;

import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;

/**
 * The processor for the current class name in Java.
 */
public final class ClassVariableProcessor
  extends AbstractVariableProcessor
{
  public ClassVariableProcessor()
  {
    super();
  }

  public boolean isDefaultable()
  {
    return false;
  }

  public String complete(VariableContext var_context)
  {
    // No parameter is read; the result depends only on the editing context.
    return TemplateJotUtils.getCurrentClassName(var_context);
  }
}
