// Stand-in for the host IDE's editor of a path list: the entries one per line.
package oracle.ide.component;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.net.URLPath;

/**
 * Edits a URLPath as text, one entry per line, joined back with the path separator.
 */
public class URLPathEditPanel extends JPanel
{
  private final JTextArea entries = new JTextArea(8, 40);

  public URLPathEditPanel(URLPath path)
  {
    super(new BorderLayout());
    String text = path.toString();
    entries.setText(text.isEmpty() ? "" : text.replace(File.pathSeparator, "\n"));
    add(new JScrollPane(entries), BorderLayout.CENTER);
  }

  public void setDefaultArchiveDirectory(String directory)
  {
  }

  public Component getInitialFocus()
  {
    return entries;
  }

  public URLPath getPath()
  {
    return URLPath.newURLPathFromString(entries.getText().trim().replace("\n", File.pathSeparator));
  }
}
