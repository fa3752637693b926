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
    JEWTDialog dialog = new Dialog(parent, title, context);
    dialog.setContent((JComponent) panel.getComponent());
    return dialog.runDialog();
  }

  private class Dialog extends JEWTDialog
  {
    private final TraversableContext context;

    Dialog(Component parent, String title, TraversableContext context)
    {
      super(parent, title, BUTTON_OK | BUTTON_CANCEL | BUTTON_HELP);
      this.context = context;
    }

    protected void close(boolean ok)
    {
      if (ok)
      {
        try
        {
          panel.onExit(context);
        }
        catch (TraversalException e)
        {
          JOptionPane.showMessageDialog(this, e.getMessage(), title, JOptionPane.ERROR_MESSAGE);
          return;
        }
      }
      super.close(ok);
    }
  }
}
