/*
 * Offers the array identifiers found by TemplateJotUtils as hints, passing null as the type
 * filter, and completes with the first hint's name.
 */
package oracle.jdevimpl.java.template;

import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;
import oracle.ideimpl.ceditor.template.HintChoice;

/**
 * The processor for $arrays( ) in Java.
 */
public final class ArraysVariableProcessor
  extends AbstractVariableProcessor
{

  public ArraysVariableProcessor()
  {
    super();
  }

  public String complete(VariableContext var_context)
  {
    HintChoice[] res =
      TemplateJotUtils.getCurrentHintsArraysIdentifiersOfType(var_context, null);

    if (res.length > 0)
    {
      // The first hint becomes the value, so the helper's ordering decides the default choice.
      return res[0].getName();
    }

    // With no array identifiers found, the result is null rather than an empty string.
    return null;
  }

  public HintChoice[] getHints(VariableContext var_context)
  {
    HintChoice[] hints =
      TemplateJotUtils.getCurrentHintsArraysIdentifiersOfType(var_context, null);
    return hints;
  }
}
