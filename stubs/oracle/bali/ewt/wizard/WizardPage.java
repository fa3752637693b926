// Stand-in for the host's wizard page: its content, the label of its step in the roadmap and the
// title shown above it.
package oracle.bali.ewt.wizard;

import java.awt.Component;

public class WizardPage
{
  private final Component content;
  private final String label;
  private final String title;
  private boolean branching;

  public WizardPage(Component content, String label, String title)
  {
    this.content = content;
    this.label = label;
    this.title = title;
  }

  public Component getContent()
  {
    return content;
  }

  public String getLabel()
  {
    return label;
  }

  public String getTitle()
  {
    return title;
  }

  /** A branching page decides which pages follow it. */
  public void setBranching(boolean branching)
  {
    this.branching = branching;
  }

  public boolean isBranching()
  {
    return branching;
  }

  /** Asked before the wizard leaves the page or finishes; false keeps the page. */
  public boolean validatePage()
  {
    return true;
  }
}
