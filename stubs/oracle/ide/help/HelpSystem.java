// Stand-in for the host IDE's help system: help topics are not available, so none is kept.
package oracle.ide.help;

import java.awt.Component;

public final class HelpSystem
{
  private static final HelpSystem instance = new HelpSystem();

  private HelpSystem()
  {
  }

  public static HelpSystem getHelpSystem()
  {
    return instance;
  }

  public void registerTopic(Component c, String topicID)
  {
  }
}
