// Stand-in for the host's help utilities: help topics are not available, so ids are not kept.
package oracle.bali.ewt.help;

import java.awt.Component;

public final class HelpUtils
{
  private HelpUtils()
  {
  }

  public static void setHelpID(Component c, String helpID)
  {
  }
}
