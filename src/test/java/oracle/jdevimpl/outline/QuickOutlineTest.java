/*
 * Tests the Quick Outline tree over a small project in which Circle extends the abstract Shape and
 * implements Comparable<Circle> and Serializable. The first test runs the command through the
 * launcher with the caret in Circle. Meanwhile a helper thread waits for the popup's tree, records
 * its rows and the filter's width, types a filter and fires the Enter binding. The other tests
 * build the tree directly with buildFilteredTree under several hide and sort options and filter
 * texts. rows flattens a tree into indented names so that each expected list reads like the
 * outline itself.
 */
package oracle.jdevimpl.outline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.ide.LauncherRun;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.ui.search.PromptedTextField;
import oracle.jdeveloper.java.JavaManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Quick Outline: the popup that the action shows over the editor, and the tree that the options
 * and the filter give.
 */
class QuickOutlineTest
{
  private static final String CIRCLE =
    "package shapes;\n\nimport java.io.Serializable;\n\n" +
    "public class Circle extends Shape implements Comparable<Circle>, Serializable\n{\n" +
    "  public static final double PI2 = 6.28;\n  private double radius;\n  protected String label;\n\n" +
    "  public Circle(double radius)\n  {\n    this.radius = radius;\n  }\n\n" +
    "  Circle()\n  {\n    this(1);\n  }\n\n" +
    "  public double area()\n  {\n    return Math.PI * radius * radius;\n  }\n\n" +
    "  private void grow(double by)\n  {\n    radius += by;\n  }\n\n" +
    "  public static Circle unit()\n  {\n    return new Circle();\n  }\n\n" +
    "  public int compareTo(Circle other)\n  {\n    return Double.compare(radius, other.radius);\n  }\n\n" +
    "  public static class Builder\n  {\n    private double r;\n\n" +
    "    public Circle build()\n    {\n      return new Circle(r);\n    }\n  }\n}\n";

  /**
   * Gives Circle an inherited protected field and two methods, one abstract.
   */
  private static final String SHAPE =
    "package shapes;\n\npublic abstract class Shape\n{\n  protected int id;\n\n" +
    "  public abstract double area();\n\n  public String describe()\n  {\n    return \"\" + area();\n  }\n}\n";

  @TempDir
  Path tmp;

  private File project() throws Exception
  {
    File root = tmp.toFile();
    // The project file makes src the source root, so both files are in package shapes.
    LauncherRun.write(root, "p.jpr", "sourcepath=src\n");
    LauncherRun.write(root, "src/shapes/Shape.java", SHAPE);
    // Returns Circle.java, the file the tests open.
    return LauncherRun.write(root, "src/shapes/Circle.java", CIRCLE);
  }

  /** The rows of the tree, indented by depth. */
  private static List<String> rows(TreeNode root)
  {
    List<String> rows = new ArrayList<String>();
    // Preorder visits a parent before its children and keeps sibling order, so the list matches
    // the outline top to bottom. Nodes at level 1 get no indent and each deeper level adds two
    // spaces.
    for (java.util.Enumeration e = ((DefaultMutableTreeNode) root).preorderEnumeration(); e.hasMoreElements(); )
    {
      DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
      // The root itself is not shown as a row.
      if (n != root)
        rows.add("  ".repeat(n.getLevel() - 1) + ((QuickOutlineModelHelper.TreeUserObject) n.getUserObject()).getName());
    }
    return rows;
  }

  /**
   * Depth-first search that returns the first component of the type in child order, or null.
   */
  private static <T> T find(Container c, Class<T> type)
  {
    if (type.isInstance(c))
      return type.cast(c);
    for (Component child : c.getComponents())
    {
      // Only Container children are searched further.
      T found = (child instanceof Container) ? find((Container) child, type) : null;
      if (found != null)
        return found;
    }
    return null;
  }

  @Test
  void outlineFromTheActionListsTheHierarchyAndEnterSelectsTheMember() throws Exception
  {
    File circle = project();
    AtomicReference<List<String>> listed = new AtomicReference<List<String>>();
    AtomicReference<String> selected = new AtomicReference<String>();
    AtomicReference<Integer> filterWidth = new AtomicReference<Integer>();
    // Polls every 100 ms up to 300 times, roughly 30 seconds, for a showing window holding a
    // JTree. The popup appears while LauncherRun.run below is still running, so it has to be
    // driven from this thread.
    Thread t = new Thread(() -> {
      for (int i = 0; i < 300; i++)
      {
        for (Window w : Window.getWindows())
        {
          JTree tree = w.isShowing() ? find(w, JTree.class) : null;
          if (tree != null)
          {
            // The tree and the filter are read and changed on the event thread. This thread only
            // schedules that work and stops polling.
            SwingUtilities.invokeLater(() -> {
              listed.set(rows((TreeNode) tree.getModel().getRoot()));
              PromptedTextField filter = find(w, PromptedTextField.class);
              filterWidth.set(filter.getWidth());
              // The filter is typed in capitals, and the expected selection is area(), so the
              // match ignores case.
              filter.setText("AREA");
              selected.set(((QuickOutlineModelHelper.TreeUserObject) ((DefaultMutableTreeNode) tree.getSelectionPath()
                  .getLastPathComponent()).getUserObject()).getName());
              // Starts three parents above the filter field and climbs until it reaches a
              // component that binds plain Enter when a descendant has focus. That bound action is
              // fired directly, as a key press would.
              JComponent c = (JComponent) filter.getParent().getParent().getParent();
              while (c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                      .get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0)) == null)
                c = (JComponent) c.getParent();
              Action enter = c.getActionMap().get(c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                  .get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0)));
              enter.actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, ""));
            });
            return;
          }
        }
        try
        {
          Thread.sleep(100);
        }
        catch (InterruptedException e)
        {
          // An interrupt ends the polling without failing. The assertions below then fail on the
          // null values.
          return;
        }
      }
    });
    // A daemon thread does not keep the JVM alive if no popup ever shows.
    t.setDaemon(true);
    t.start();
    String out = LauncherRun.run("--project", tmp.toString(), "--file", circle.getPath(), "--caret", "8:5",
                                 "QuickOutlineAddin.QUICK_OUTLINE_CMD");
    // With default options, non-public members such as Circle(), grow, radius, label, Builder.r
    // and Shape.id are absent. Each supertype follows as its own top-level row, and Comparable's
    // method appears with an Object parameter.
    assertEquals(List.of("Circle", "  Circle(double)", "  area() : double", "  compareTo(Circle) : int",
                         "  unit() : Circle", "  PI2", "  Builder", "    build() : Circle",
                         "Shape", "  area() : double", "  describe() : String",
                         "Comparable", "  compareTo(Object) : int", "Serializable"), listed.get());
    assertEquals("area() : double", selected.get());
    // The filter field must be at least 100 pixels wide.
    assertTrue(filterWidth.get() >= 100, "the filter field beside the toolbar is " + filterWidth.get() + " pixels wide");
    assertTrue(out.contains("selected in " + circle.getPath() + " at 21:17: area"), out);
  }

  @Test
  void optionsHideAndSortAndTheFilterNarrows() throws Exception
  {
    File circle = project();
    // Loads the project so the IDE context below has a current project to read Circle from.
    LauncherRun.run("--project", tmp.toString());
    SourceFile file = JavaManager.getJavaManager(Context.newIdeContext().getProject())
        .getSourceFile(circle.toURI().toURL());
    QuickOutlineOptions o = new QuickOutlineOptions();

    // Once hide options are set explicitly, non-public members appear. Only the inherited
    // supertype rows are gone.
    o.setHideOptions(QuickOutlineOptions.HIDE_INHERITED);
    // The expected order is alphabetical without regard to case: "area" before "Builder" before
    // "Circle()" before "compareTo". Nested members are sorted under their own type.
    o.setSortOption(QuickOutlineOptions.SORT_ALPHA);
    assertEquals(List.of("Circle", "  area() : double", "  Builder", "    build() : Circle", "    r",
                         "  Circle()", "  Circle(double)", "  compareTo(Circle) : int", "  grow(double) : void",
                         "  label", "  PI2", "  radius", "  unit() : Circle"),
                 rows(QuickOutlineModelHelper.buildFilteredTree(file, "", o)));

    // Groups by access, public first, then protected label, then package-private Circle(), then
    // private grow and radius. Names are alphabetical inside each group.
    o.setSortOption(QuickOutlineOptions.SORT_ACCESS);
    assertEquals(List.of("Circle", "  area() : double", "  Builder", "    build() : Circle", "    r",
                         "  Circle(double)", "  compareTo(Circle) : int", "  PI2", "  unit() : Circle",
                         "  label", "  Circle()", "  grow(double) : void", "  radius"),
                 rows(QuickOutlineModelHelper.buildFilteredTree(file, "", o)));

    // Flags combine with a bitwise OR. Static PI2 and unit(), all fields and non-public members
    // go, yet the static nested Builder stays listed.
    o.setHideOptions(QuickOutlineOptions.HIDE_INHERITED | QuickOutlineOptions.HIDE_STATIC
                     | QuickOutlineOptions.HIDE_FIELDS | QuickOutlineOptions.HIDE_NON_PUBLIC);
    // Under this sort the constructor comes before methods, and the nested type comes last.
    o.setSortOption(QuickOutlineOptions.SORT_TYPE);
    assertEquals(List.of("Circle", "  Circle(double)", "  area() : double", "  compareTo(Circle) : int",
                         "  Builder", "    build() : Circle"),
                 rows(QuickOutlineModelHelper.buildFilteredTree(file, "", o)));

    // The sort option stays SORT_TYPE from above because the same options object is reused.
    // Constructors go along with methods, and the inherited field Shape.id now shows.
    o.setHideOptions(QuickOutlineOptions.HIDE_METHODS);
    assertEquals(List.of("Circle", "  label", "  PI2", "  radius", "  Builder", "    r", "Shape", "  id",
                         "Comparable", "Serializable"),
                 rows(QuickOutlineModelHelper.buildFilteredTree(file, "", o)));

    // With nothing hidden, the filter keeps a matching member together with its enclosing type.
    // Supertypes remain as rows even though none of their members match.
    o.setHideOptions(0);
    assertEquals(List.of("Circle", "  unit() : Circle", "Shape", "Comparable", "Serializable"),
                 rows(QuickOutlineModelHelper.buildFilteredTree(file, "unit", o)));

    // An interface's super-interface is listed like a superclass, with its method shown taking
    // Object.
    File priced = LauncherRun.write(tmp.toFile(), "src/shapes/Priced.java",
                                    "package shapes;\n\npublic interface Priced extends Comparable<Priced>\n{\n  int price();\n}\n");
    assertEquals(List.of("Priced", "  price() : int", "Comparable", "  compareTo(Object) : int"),
                 rows(QuickOutlineModelHelper.buildFilteredTree(JavaManager.getJavaManager(Context.newIdeContext()
                     .getProject()).getSourceFile(priced.toURI().toURL()), "", o)));
  }

  @Test
  void aSupertypeNestedInAnotherSupertypeIsListedUnderIt() throws Exception
  {
    File root = tmp.toFile();
    LauncherRun.write(root, "p.jpr", "sourcepath=src\n");
    // Base is a class nested in the interface Outer, and A both extends Base and implements Outer.
    LauncherRun.write(root, "src/demo/Outer.java", "package demo;\n\npublic interface Outer\n{\n  class Base\n  {\n    public void m() { }\n  }\n}\n");
    File a = LauncherRun.write(root, "src/demo/A.java", "package demo;\n\npublic class A extends Outer.Base implements Outer\n{\n}\n");
    LauncherRun.run("--project", tmp.toString());
    // Base is shown under Outer rather than as a separate top-level row, and A contributes no
    // members of its own.
    assertEquals(List.of("A", "Outer", "  Base", "    m() : void"),
                 rows(QuickOutlineModelHelper.buildFilteredTree(JavaManager.getJavaManager(Context.newIdeContext()
                     .getProject()).getSourceFile(a.toURI().toURL()), "", new QuickOutlineOptions())));
  }
}
