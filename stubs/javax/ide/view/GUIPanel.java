// Stand-in for the javax.ide (JSR-198) javax.ide.view.GUIPanel: the component of a view.
package javax.ide.view;

public final class GUIPanel
{
  private final Object gui;
  private final Object toolkit;

  public GUIPanel(Object gui, Object toolkit)
  {
    this.gui = gui;
    this.toolkit = toolkit;
  }

  public Object getGUI()
  {
    return gui;
  }

  public Object getToolkit()
  {
    return toolkit;
  }
}
