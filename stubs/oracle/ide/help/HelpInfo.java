// Stand-in for the host IDE's help topic of a page.
package oracle.ide.help;

public class HelpInfo
{
  private final String topicID;

  public HelpInfo(String topicID)
  {
    this.topicID = topicID;
  }

  public String getTopicID()
  {
    return topicID;
  }
}
