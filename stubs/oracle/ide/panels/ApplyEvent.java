// Stand-in for the host IDE's event of a dialog's changes being applied or cancelled.
package oracle.ide.panels;

public class ApplyEvent
{
  private final TraversableContext context;

  public ApplyEvent(TraversableContext context)
  {
    this.context = context;
  }

  public TraversableContext getTraversableContext()
  {
    return context;
  }
}
