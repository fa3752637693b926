// Stand-in for the host IDE's external-tool macro and its substitution engine: each registered
// macro replaces ${name} in a tool's text with what it computes from the context.
package oracle.ide.externaltools.macro;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;

public abstract class MacroExpander
{
  private static final List<MacroExpander> macros = new ArrayList<MacroExpander>();

  public abstract String getShortLabel();

  public abstract String getLongLabel();

  public abstract String expand(Context context);

  public abstract String getMacro();

  public boolean isDirectoryMacro()
  {
    return false;
  }

  public static void register(MacroExpander macro)
  {
    macros.add(macro);
  }

  public static List<MacroExpander> getMacros()
  {
    return macros;
  }

  /** Replaces each ${macro} of a registered macro; one that expands to null gives "". */
  public static String expandMacros(String text, Context context)
  {
    for (MacroExpander m : macros)
    {
      String token = "${" + m.getMacro() + "}";
      if (text.contains(token))
      {
        String value = m.expand(context);
        text = text.replace(token, (value == null) ? "" : value);
      }
    }
    return text;
  }
}
