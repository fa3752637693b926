// Stand-in for the host IDE's help system; the help topics are not available.
package oracle.ide.help;

import javax.swing.JComponent;

public class HelpSystem
{
  private static final HelpSystem instance = new HelpSystem();

  public static HelpSystem getHelpSystem()
  {
    return instance;
  }

  public void registerTopic(JComponent component, String helpId)
  {
  }
}
