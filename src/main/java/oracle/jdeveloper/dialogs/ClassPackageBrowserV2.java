package oracle.jdeveloper.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Stream;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * Browses for a class: a name field with the matching classes of the project's source path and
 * of the common JDK packages below it. OK gives the typed or chosen fully qualified name.
 */
public class ClassPackageBrowserV2
  extends JPanel
{
  private static final String[] JDK_PACKAGES = { "java.lang", "java.util", "java.io", "java.math" };

  private final JTextField _name = new JTextField(30);
  private final DefaultListModel<String> _matches = new DefaultListModel<String>();
  private final JList<String> _list = new JList<String>(_matches);
  private final List<String> _classes;
  private final boolean _embedded;
  private JavaManager _manager;
  private ClassPackageBrowserFilterV2 _filter;
  private boolean _fromList;

  /**
   * A browser to place in a panel: the chosen classes are read with getSelectedItems, and a
   * double-click on a class is an action event.
   */
  public ClassPackageBrowserV2()
  {
    this(new ArrayList<String>(), true);
  }

  private ClassPackageBrowserV2(List<String> classes)
  {
    this(classes, false);
  }

  private ClassPackageBrowserV2(List<String> classes, boolean embedded)
  {
    super(new BorderLayout(0, 6));
    _classes = classes;
    _embedded = embedded;
    setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    JPanel top = new JPanel(new BorderLayout(0, 2));
    top.add(new JLabel("Class name:"), BorderLayout.NORTH);
    top.add(_name, BorderLayout.CENTER);
    add(top, BorderLayout.NORTH);
    JScrollPane scroll = new JScrollPane(_list);
    scroll.setPreferredSize(new Dimension(360, 240));
    add(scroll, BorderLayout.CENTER);
    _name.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e) { filter(); }
      public void removeUpdate(DocumentEvent e) { filter(); }
      public void changedUpdate(DocumentEvent e) { filter(); }
    });
    _list.addListSelectionListener(e -> {
      if (_embedded)
        enableOK();
      else if (!e.getValueIsAdjusting() && _list.getSelectedValue() != null && !_name.hasFocus())
      {
        _fromList = true;
        _name.setText(_list.getSelectedValue());
        _fromList = false;
      }
    });
    _list.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2 && _list.getSelectedValue() != null && _embedded)
          fireActionPerformed();
        else if (e.getClickCount() == 2 && _list.getSelectedValue() != null)
        {
          _name.setText(_list.getSelectedValue());
          Window w = SwingUtilities.getWindowAncestor(_list);
          if (w instanceof JEWTDialog)
            ((JEWTDialog) w).closeDialog(false);
        }
      }
    });
    filter();
  }

  /** 2 browses classes. */
  public void setMode(int mode)
  {
  }

  public void setJavaManager(JavaManager manager)
  {
    _manager = manager;
    reload();
  }

  public void setFilter(ClassPackageBrowserFilterV2 filter)
  {
    _filter = filter;
    reload();
  }

  public void setMultiSelect(boolean multiSelect)
  {
    _list.setSelectionMode(multiSelect ? javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION :
                           javax.swing.ListSelectionModel.SINGLE_SELECTION);
  }

  /**
   * The classes chosen in the list, else the one typed if the filter accepts it as it does the
   * list's entries; empty when there is none.
   */
  public String[] getSelectedItems()
  {
    List<String> chosen = _list.getSelectedValuesList();
    if (!chosen.isEmpty())
      return chosen.toArray(new String[0]);
    String name = _name.getText().trim();
    return name.isEmpty() || !accepts(name, _manager, _filter) ? new String[0] : new String[] { name };
  }

  public Component getInitialFocusComponent()
  {
    return _name;
  }

  public void addActionListener(java.awt.event.ActionListener l)
  {
    listenerList.add(java.awt.event.ActionListener.class, l);
  }

  private void fireActionPerformed()
  {
    java.awt.event.ActionEvent e = new java.awt.event.ActionEvent(this, java.awt.event.ActionEvent.ACTION_PERFORMED, "browse");
    for (java.awt.event.ActionListener l : listenerList.getListeners(java.awt.event.ActionListener.class))
      l.actionPerformed(e);
  }

  private void reload()
  {
    if (_manager == null)
      return;
    _classes.clear();
    _classes.addAll(classes(_manager.getProject(), _filter));
    filter();
  }

  /** A browser in a dialog allows OK while it has a choice. */
  private void enableOK()
  {
    Window w = SwingUtilities.getWindowAncestor(this);
    if (w instanceof JEWTDialog)
      ((JEWTDialog) w).setOKButtonEnabled(getSelectedItems().length > 0);
  }

  private void filter()
  {
    if (_fromList)
      return;
    String text = _name.getText().trim().toLowerCase();
    _matches.clear();
    for (String c : _classes)
      if (c.toLowerCase().contains(text))
        _matches.addElement(c);
    if (_embedded)
      enableOK();
  }

  /**
   * Shows the browser; mode 2 browses classes. Returns the chosen fully qualified class name, or
   * null when cancelled.
   */
  public static String browseClassOrPackage(Component parent, Project project, int mode)
  {
    return browseClassOrPackage(parent, project, mode, null);
  }

  /** As above, offering only the classes that the filter accepts. */
  public static String browseClassOrPackage(Component parent, Project project, int mode,
                                            ClassPackageBrowserFilterV2 filter)
  {
    return new ClassPackageBrowserV2(classes(project, filter)).run();
  }

  /**
   * As above; with multiSelect the classes chosen in the list are given, else the one typed or
   * chosen. Null when cancelled.
   */
  public static String[] browseClassOrPackage(Component parent, Project project, int mode,
                                              boolean multiSelect, ClassPackageBrowserFilterV2 filter)
  {
    ClassPackageBrowserV2 browser = new ClassPackageBrowserV2(classes(project, filter));
    if (multiSelect)
      browser._list.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    String name = browser.run();
    if (name == null)
      return null;
    List<String> chosen = browser._list.getSelectedValuesList();
    return (multiSelect && chosen.size() > 1) ? chosen.toArray(new String[0]) : new String[] { name };
  }

  /** Shows the browser; the typed or chosen name, or null. */
  private String run()
  {
    JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), "Class Browser", 3);
    dialog.setContent(this);
    dialog.setInitialFocus(_name);
    dialog.setResizable(true);
    dialog.pack();
    if (!WizardLauncher.runDialog(dialog))
      return null;
    String name = _name.getText().trim();
    return name.isEmpty() ? null : name;
  }

  private static List<String> classes(Project project, ClassPackageBrowserFilterV2 filter)
  {
    TreeSet<String> names = new TreeSet<String>();
    if (project != null)
    {
      for (Iterator i = PathsConfiguration.getInstance(project).getSourcePath().iterator(); i.hasNext(); )
      {
        Path root = URLFileSystem.toPath((URL) i.next());
        if (!Files.isDirectory(root))
          continue;
        try (Stream<Path> files = Files.walk(root))
        {
          files.filter(p -> p.toString().endsWith(".java")).forEach(p -> {
            String rel = root.relativize(p).toString();
            names.add(rel.substring(0, rel.length() - 5).replace(File.separatorChar, '.'));
          });
        }
        catch (IOException e)
        {
          // an unreadable folder adds no classes
        }
      }
    }
    for (String pkg : JDK_PACKAGES)
      for (String c : jdkClasses(pkg))
        names.add(c);
    List<String> result = new ArrayList<String>();
    JavaManager manager = (project != null && filter != null) ? JavaManager.getJavaManager(project) : null;
    for (String n : names)
      if (accepts(n, manager, filter))
        result.add(n);
    return result;
  }

  /** True when there is no filter, or it accepts the class's package and the class (if found). */
  private static boolean accepts(String n, JavaManager manager, ClassPackageBrowserFilterV2 filter)
  {
    if (filter == null)
      return true;
    String pkg = n.lastIndexOf('.') < 0 ? "" : n.substring(0, n.lastIndexOf('.'));
    JavaClass cls = (manager != null) ? manager.getClass(n) : null;
    return filter.acceptPackage(pkg) && (cls == null || filter.acceptClass(cls));
  }

  /** The public top-level classes of a JDK package. */
  private static List<String> jdkClasses(String pkg)
  {
    List<String> list = new ArrayList<String>();
    try
    {
      Path dir = java.nio.file.FileSystems.getFileSystem(java.net.URI.create("jrt:/"))
        .getPath("modules", "java.base", pkg.replace('.', '/'));
      try (Stream<Path> files = Files.list(dir))
      {
        files.map(p -> p.getFileName().toString())
          .filter(f -> f.endsWith(".class") && f.indexOf('$') < 0 && !f.equals("package-info.class"))
          .forEach(f -> list.add(pkg + "." + f.substring(0, f.length() - 6)));
      }
    }
    catch (Exception e)
    {
      // no JDK image: the JDK classes are not offered
    }
    return list;
  }
}
