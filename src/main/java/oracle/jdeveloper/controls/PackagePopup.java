/*
 * A package name field backed by an editable combo box. The project must be set before browsing,
 * because actionPerformed fills the list from the project's source path folders, walking each one,
 * and keeps whatever the user typed.
 */
package oracle.jdeveloper.controls;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.stream.Stream;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * A package name field; its browse action offers the packages of the project's source path.
 */
public class PackagePopup
  extends JPanel
  implements ActionListener
{
  /**
   * Editable, so a name may be typed as well as picked.
   */
  private final JComboBox<String> _combo = new JComboBox<String>();
  private Project _project;

  public PackagePopup()
  {
    super(new BorderLayout());
    _combo.setEditable(true);
    add(_combo, BorderLayout.CENTER);
  }

  public void setProject(Project project)
  {
    _project = project;
  }

  public void setText(String text)
  {
    _combo.setSelectedItem(text);
  }

  public String getText()
  {
    // The editor's item is read rather than the selection, so typed text that was never committed
    // is returned too.
    Object item = _combo.getEditor().getItem();
    return item == null ? "" : item.toString();
  }

  public String getPackage()
  {
    return getText().trim();
  }

  public void requestFocus()
  {
    _combo.getEditor().getEditorComponent().requestFocus();
  }

  /** Browse: lists the source path's packages. */
  public void actionPerformed(ActionEvent e)
  {
    // removeAllItems changes the selection, so the typed text is saved first and put back after
    // the list is refilled.
    String text = getText();
    _combo.removeAllItems();
    for (String p : packages())
      _combo.addItem(p);
    _combo.setSelectedItem(text);
    _combo.showPopup();
  }

  private TreeSet<String> packages()
  {
    TreeSet<String> names = new TreeSet<String>();
    // With no project set, the list is empty.
    if (_project == null)
      return names;
    for (Iterator i = PathsConfiguration.getInstance(_project).getSourcePath().iterator(); i.hasNext(); )
    {
      Path root = URLFileSystem.toPath((URL) i.next());
      // Entries of the source path that are not folders add nothing.
      if (!Files.isDirectory(root))
        continue;
      try (Stream<Path> dirs = Files.walk(root))
      {
        // Every folder below a root becomes a package, e.g. with a root src, src/com/acme gives
        // "com" and "com.acme"; the root itself is the default package and is left out.
        dirs.filter(p -> Files.isDirectory(p) && !p.equals(root))
          .forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '.')));
      }
      catch (java.io.IOException ex)
      {
        // an unreadable folder adds no packages
      }
    }
    return names;
  }
}
