// Stand-in for the host's oracle.javatools.ui.ComponentWithTitlebar: a component under a title
// row that holds a label and a control bar.
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

public class ComponentWithTitlebar extends JPanel
{
  public ComponentWithTitlebar(Component component, Component title, Component controls)
  {
    super(new BorderLayout());
    JPanel bar = new JPanel(new BorderLayout());
    if (title != null)
      bar.add(title, BorderLayout.WEST);
    if (controls != null)
      bar.add(controls, BorderLayout.EAST);
    add(bar, BorderLayout.NORTH);
    add(component, BorderLayout.CENTER);
  }
}
