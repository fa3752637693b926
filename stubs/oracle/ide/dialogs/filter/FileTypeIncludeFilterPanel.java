// Stand-in for the host IDE's dialog that chooses the file types of a filter: a check box per file
// type the recognizer knows (all ticked while the filter is empty); OK puts the ticked types in
// the filter.
package oracle.ide.dialogs.filter;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.model.Recognizer;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLFilter;

public class FileTypeIncludeFilterPanel extends JPanel
{
  private final FileTypeIncludeFilter filter;
  private final List<JCheckBox> boxes = new ArrayList<JCheckBox>();

  public FileTypeIncludeFilterPanel(FileTypeIncludeFilter filter, boolean unused)
  {
    super(new GridLayout(0, 3, 10, 5));
    this.filter = filter;
    List<String> chosen = new ArrayList<String>();
    for (URLFilter f : filter.getList())
      chosen.add(f.getDescription());
    for (String extension : Recognizer.getExtensionClasses().keySet())
    {
      JCheckBox box = new JCheckBox(extension, chosen.isEmpty() || chosen.contains(extension));
      boxes.add(box);
      add(box);
    }
  }

  protected JEWTDialog createDialog(Component parent)
  {
    JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), "File Types",
                                       JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(this);
    return dialog;
  }

  public boolean showDialog(Component parent)
  {
    JEWTDialog dialog = createDialog(parent);
    dialog.pack();
    dialog.setLocationRelativeTo(parent);
    if (!dialog.runDialog())
      return false;
    List<URLFilter> list = new ArrayList<URLFilter>();
    for (JCheckBox box : boxes)
      if (box.isSelected())
        list.add(new DefaultURLFilter(box.getText(), box.getText()));
    filter.setList(list);
    return true;
  }
}
