/*
 * Completes a template variable with the package name of the current source, as reported by
 * TemplateJotUtils. No parameter is read.
 */
package oracle.jdevimpl.java.template;

import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;

/**
 * The processor for $package( ) in Java.
 */
public final class PackageVariableProcessor
  extends AbstractVariableProcessor
{
  public PackageVariableProcessor()
  {
    super();
  }

  public boolean isDefaultable()
  {
    return false;
  }

  public String complete(VariableContext var_context)
  {
    return TemplateJotUtils.getCurrentPackageName(var_context);
  }
}
