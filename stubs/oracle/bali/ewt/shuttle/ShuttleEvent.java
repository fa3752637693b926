// Stand-in for the host's event of items moved by a shuttle.
package oracle.bali.ewt.shuttle;

import java.util.EventObject;

public class ShuttleEvent extends EventObject
{
  public ShuttleEvent(Shuttle source)
  {
    super(source);
  }
}
