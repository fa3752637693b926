// Stand-in for the host's oracle.ide.dialogs.SizeKeeperCallback: keeps a dialog's size under a key
// between runs (here: for the life of the process).
package oracle.ide.dialogs;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.ewt.dialog.JEWTDialog;

public class SizeKeeperCallback
{
  private static final Map<String, Dimension> s_sizes = new HashMap<String, Dimension>();

  private final String _key;

  public SizeKeeperCallback(String key)
  {
    _key = key;
  }

  /** Gives the dialog the size it had when it last closed. */
  public void dialogAboutToRun(final JEWTDialog dialog)
  {
    Dimension size = s_sizes.get(_key);
    if (size != null)
      dialog.setSize(size);
    dialog.addWindowListener(new java.awt.event.WindowAdapter()
    {
      public void windowClosed(java.awt.event.WindowEvent e)
      {
        s_sizes.put(_key, dialog.getSize());
      }
    });
  }
}
