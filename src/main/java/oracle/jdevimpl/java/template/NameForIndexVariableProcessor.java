package oracle.jdevimpl.java.template;

import java.util.HashSet;
import java.util.Set;

import oracle.ide.ceditor.template.AbstractVariableProcessor;
import oracle.ide.ceditor.template.VariableContext;

/**
 * The processor for $index:xxxx( ) in Java.
 * It checks the existing variables
 * and supplies the next free variable name
 * e.g. i, j, k, etc.
 */
public class NameForIndexVariableProcessor
  extends AbstractVariableProcessor
{
  /**
   * Return a index id
   * by checking the arguments and locals of the method the context is in.
   *
   * @param var_context The variable context.
   * @return the index name, or a placeholder XXXXX
   *         if we cant find a unique name that works
   */
  public final String complete(VariableContext var_context)
  {
    if (var_context.getParameter() == null)
    {
      // probably waiting for user to enter parameters
      return "XXXXXXXXXXXXXXXXXXXXX";
    }

    Set local_id = getIdSet(var_context);
    
    // The leading space acts as an empty digit, so trimming yields one-letter names first (i to
    // z), then two-letter names such as ii and ij.
    String seed= " ijklmnopqrstuvwxyz";
    
    int base = seed.length();

    // 19 characters cubed gives 6859 candidates; each index is read as three base-19 digits.
    int max = base * base * base;

    for (int i = 0; i < max; i++)
    {
      int p1 = i % base; 
      int p2 = (i / base) % base;       
      int p3 = (i / (base * base)) % base; 
      
      // Index 1 gives digits 0,0,1 and the name i. Index 20 gives digits 0,1,1 and the name ii.
      String vname = "" + seed.charAt(p3) + seed.charAt(p2) + seed.charAt(p1);
      vname = vname.trim();
      if (!vname.equals("") && !local_id.contains(vname))
      {
        return vname;
      }
    }

    // Reached only when every candidate is empty or already in use.
    return "XXXXX";
  }

  /**
   * called by complete()
   *
   * @param var_context The variable context.
   * @return the names already used by the method arguments and locals,
   *         without the parameter itself
   */
  protected Set getIdSet(VariableContext var_context)
  {
    HashSet local_id = new HashSet();
    String[] idlist = TemplateJotUtils.getCurrentMethodArguments(var_context);
    for (int i = 0; i < idlist.length; i++)
    {
      local_id.add(idlist[i]);
    }

    idlist = TemplateJotUtils.getCurrentMethodLocals(var_context);
    for (int i = 0; i < idlist.length; i++)
    {
      local_id.add(idlist[i]);
    }
    
    // Removing the parameter's own name keeps that name available as a candidate.
    local_id.remove(var_context.getParameter());

    return local_id;

  }

}
