// Stand-in for the host's oracle.ide.help.HelpSystem: help topics are registered but there is no
// help content.
package oracle.ide.help;

import java.awt.Component;

public class HelpSystem
{
  private static final HelpSystem s_help = new HelpSystem();

  public static HelpSystem getHelpSystem()
  {
    return s_help;
  }

  public void registerTopic(Component component, String topicId)
  {
  }
}
