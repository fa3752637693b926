// Stand-in for the host IDE's event of a tabbed window.
package oracle.ide.controls;

import java.util.EventObject;

public class TabbedWindowEvent extends EventObject
{
  public TabbedWindowEvent(Object source)
  {
    super(source);
  }
}
