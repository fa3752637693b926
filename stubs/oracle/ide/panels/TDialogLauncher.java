// Stand-in for the host IDE's dialog around one traversable page: OK leaves the page (a
// TraversalException shows its message and keeps the dialog open) and closes it.
package oracle.ide.panels;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.util.Namespace;

public class TDialogLauncher
{
  private final Component parent;
  private final String title;
  private final Traversable panel;
  private final Namespace data;

  public TDialogLauncher(Component parent, String title, Traversable panel, Namespace data)
  {
    this.parent = parent;
    this.title = title;
    this.panel = panel;
    this.data = data;
  }

  public boolean showDialog()
  {
    final TraversableContext context = new TraversableContext(data, 0);
    panel.onEntry(context);
    java.awt.Window w = (parent instanceof java.awt.Window) ? (java.awt.Window) parent
        : (parent != null) ? javax.swing.SwingUtilities.getWindowAncestor(parent) : null;
    final JEWTDialog dialog = new JEWTDialog((w instanceof java.awt.Frame) ? (java.awt.Frame) w : oracle.ide.Ide.getMainWindow(),
        title, JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL | JEWTDialog.BUTTON_HELP);
    dialog.setContent((JComponent) panel.getComponent());
    dialog.addVetoableChangeListener(e -> {
      if (JEWTDialog.isDialogClosingEvent(e))
      {
        try
        {
          panel.onExit(context);
        }
        catch (TraversalException ex)
        {
          JOptionPane.showMessageDialog(dialog, ex.getMessage(), title, JOptionPane.ERROR_MESSAGE);
          throw new java.beans.PropertyVetoException(ex.getMessage(), e);
        }
      }
    });
    dialog.pack();
    return dialog.runDialog();
  }
}
