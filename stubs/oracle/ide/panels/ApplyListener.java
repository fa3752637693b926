// Stand-in for the host IDE's listener told when a dialog's changes are applied or cancelled.
package oracle.ide.panels;

public interface ApplyListener
{
  void apply(ApplyEvent e) throws TraversalException;

  void cancel(ApplyEvent e);
}
