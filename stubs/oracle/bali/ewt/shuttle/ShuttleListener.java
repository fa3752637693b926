// Stand-in for the host's listener of a shuttle's moves.
package oracle.bali.ewt.shuttle;

public interface ShuttleListener
{
  void shuttleItemsMoved(ShuttleEvent event);

  void shuttleItemsRemoved(ShuttleEvent event);

  void shuttleItemsReordered(ShuttleEvent event);
}
