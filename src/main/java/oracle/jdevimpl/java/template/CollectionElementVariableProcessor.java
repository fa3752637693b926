/*
 * Resolves one type argument of a generic type for a template variable and reduces it to a simple
 * name. TemplateJotUtils finds, from the variable context, the argument at parameterIndex of the
 * type named in type.
 */
package oracle.jdevimpl.java.template;

import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;

/**
 * The processor for collection element types; by default: $elementof($)
 * 
 * type defines the type of collection, parameterIndex specifies which type parameter to pick up.
 */
public class CollectionElementVariableProcessor
  extends AbstractVariableProcessor
{
  /**
   * Fully qualified generic type whose arguments are read; subclasses can reassign it in their
   * constructors.
   */
  protected String type="java.util.Collection";
  /**
   * Zero-based position of the type argument to pick; 1 selects the second argument of a
   * two-parameter type.
   */
  protected int parameterIndex = 0;

  public CollectionElementVariableProcessor()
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
      String suggest = TemplateJotUtils.getParameterizedElementFromVariable(var_context, type, parameterIndex);
      if (suggest != null)
      {
          // Strips the package and then any nested-class prefix: "java.util.Map$Entry" becomes
          // "Map$Entry", then "Entry". When lastIndexOf returns -1, the whole string is kept.
          suggest = suggest.substring(suggest.lastIndexOf('.')+1);
          suggest = suggest.substring(suggest.lastIndexOf('$')+1);
          return suggest;
      }
      // When no type argument is found, the element type falls back to Object.
      return "Object";
    }
  }

}
