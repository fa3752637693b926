// Stand-in for the host IDE's event of a master-detail panel's page.
package oracle.ide.panels;

public class MDDEvent
{
  private final TraversableContext context;
  private final Traversable traversable;

  public MDDEvent(TraversableContext context, Traversable traversable)
  {
    this.context = context;
    this.traversable = traversable;
  }

  public TraversableContext getTraversableContext()
  {
    return context;
  }

  public Traversable getTraversable()
  {
    return traversable;
  }
}
