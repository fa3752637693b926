// Stand-in for the host IDE's tabbed window: tells its listeners when another tab becomes active.
package oracle.ide.controls;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

public class TabbedWindow extends JTabbedPane
{
  private final List<TabbedWindowListener> listeners = new ArrayList<TabbedWindowListener>();

  public TabbedWindow()
  {
    addChangeListener(e -> {
      for (TabbedWindowListener l : new ArrayList<TabbedWindowListener>(listeners))
        l.activeChanged(new TabbedWindowEvent(this));
    });
  }

  public void addTabbedWindowListener(TabbedWindowListener l)
  {
    if (!listeners.contains(l))
      listeners.add(l);
  }

  public void removeTabbedWindowListener(TabbedWindowListener l)
  {
    listeners.remove(l);
  }
}
