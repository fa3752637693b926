// Stand-in for the javax.ide (JSR-198) javax.ide.view.View: a part of the IDE's window.
package javax.ide.view;

import javax.ide.command.Controller;

public abstract class View
{
  public abstract String getID();

  public abstract String getLabel();

  public abstract GUIPanel getGUI();

  public abstract boolean isVisible();

  public abstract void setVisible(boolean visible);

  public abstract View parent();

  public abstract Controller getController();
}
