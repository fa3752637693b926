// Stand-in for the host IDE's main window: a frame that is never shown, holding the dynamic menu
// listeners.
package oracle.ide;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import oracle.ide.controller.DynamicMenuListener;

public class MainWindow extends JFrame
{
  private final List<DynamicMenuListener> dynamicMenuListeners = new ArrayList<DynamicMenuListener>();

  public MainWindow(String title)
  {
    super(title);
  }

  public void addDynamicMenuListener(DynamicMenuListener listener)
  {
    dynamicMenuListeners.add(listener);
  }

  public List<DynamicMenuListener> getDynamicMenuListeners()
  {
    return dynamicMenuListeners;
  }
}
