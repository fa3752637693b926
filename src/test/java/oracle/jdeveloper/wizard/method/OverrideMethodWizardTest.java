/*
 * Checks the Override Methods command from start to finish. A project with an abstract Shape, a
 * generic Base and a Circle subclass is written to a temporary directory, the launcher opens
 * Circle.java with the caret inside the class body, and the command runs. One test ticks four
 * methods in the tree when the dialog shows, then checks the inserted code and compiles all three
 * sources. Another reads the tree model to see which methods are offered. The third gives the
 * command files it must refuse and reads the title of each printed error.
 */
package oracle.jdeveloper.wizard.method;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.tools.ToolProvider;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.LauncherRun;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Override Methods through its action, as the launcher runs it, on a project with the caret in
 * demo/Circle.java; then the methods it offers and the files it refuses.
 */
class OverrideMethodWizardTest
{
  /**
   * Shape mixes an abstract method, a throwing generic-parameter method, and final, private and
   * static methods that must not be offered. It also redeclares toString, which must appear only
   * once.
   */
  private static final String SHAPE =
    "package demo;\n\npublic abstract class Shape extends Base<String> implements Runnable\n{\n" +
    "  /** The area. */\n  public abstract double area(int scale);\n\n" +
    "  protected String describe(String prefix, java.util.List<String> notes) throws java.io.IOException\n" +
    "  {\n    return prefix;\n  }\n\n  public final void fixed() { }\n\n  private void hidden() { }\n\n" +
    "  static void util() { }\n\n  public String toString() { return \"\"; }\n}\n";
  /**
   * Base is package-private and generic in E, so sorted's Map<E, Integer> must come out as
   * Map<String, Integer> once Shape binds E to String.
   */
  private static final String BASE = "package demo;\n\nclass Base<E>\n{\n  void local() { }\n\n" +
    "  <T extends Comparable<T>> java.util.List<T> sorted(java.util.List<T> items, java.util.Map<E, Integer> weights)\n" +
    "  {\n    return items;\n  }\n}\n";
  /**
   * The trailing comment lets a test check that inserting methods keeps the end of the file intact
   * and written exactly once.
   */
  private static final String CIRCLE =
    "package demo;\n\npublic class Circle extends Shape\n{\n  private double r;\n\n  public void run()\n  {\n  }\n}\n// end of Circle\n";

  @TempDir
  Path tmp;

  /**
   * Writes the project file and the three sources under tmp/p, then returns the Circle.java file
   * for the launcher to open.
   */
  private File project(String circle) throws Exception
  {
    File root = tmp.resolve("p").toFile();
    LauncherRun.write(root, "p.jpr", "sourcepath=src\njdk=17\n");
    LauncherRun.write(root, "src/demo/Shape.java", SHAPE);
    LauncherRun.write(root, "src/demo/Base.java", BASE);
    return LauncherRun.write(root, "src/demo/Circle.java", circle);
  }

  private static String run(File file, String... more) throws Exception
  {
    List<String> args = new ArrayList<String>(List.of("--project", file.getParentFile().getParentFile().getParent(),
                                                       "--file", file.getPath(), "--caret", "5:5"));
    Collections.addAll(args, more);
    return LauncherRun.run(args.toArray(new String[0]));
  }

  @Test
  void overridesTheTickedMethods() throws Exception
  {
    File file = project(CIRCLE);
    LauncherRun.whenShown(JTree.class, tree -> {
      MethodsTreeModel model = (MethodsTreeModel) tree.getModel();
      for (Enumeration e = ((ClassTreeNode) model.getRoot()).depthFirstEnumeration(); e.hasMoreElements(); )
      {
        Object n = e.nextElement();
        if (n instanceof MethodTreeNode && List.of("area", "describe", "hashCode", "sorted").contains(n.toString()))
          ((MethodTreeNode) n).handleMouseClick();
      }
      ((JEWTDialog) tree.getTopLevelAncestor()).closeDialog(false);
    });
    run(file, OverrideMethodWizard.OVERRIDE_METHODS_CMD);
    String text = Files.readString(file.toPath());
    assertTrue(text.contains("import java.util.List;") && text.contains("import java.io.IOException;"), text);
    // Splitting with limit -1 keeps the trailing empty piece, so one occurrence gives two pieces
    // and a count of 1. A duplicated tail would give 2.
    assertEquals(1, text.split("// end of Circle", -1).length - 1, text);
    // The abstract area has no super to call, so its body returns a default value. describe and
    // hashCode below delegate to super instead.
    assertTrue(text.contains("@Override\n  public double area(int scale) {\n    return 0.0;\n  }"), text);
    assertTrue(text.contains("@Override\n  protected String describe(String prefix, List<String> notes) throws IOException {\n" +
                             "    return super.describe(prefix, notes);"), text);
    assertTrue(text.contains("@Override\n  public int hashCode() {\n    return super.hashCode();"), text);
    assertTrue(text.contains("@Override\n  <T extends Comparable<T>> List<T> sorted(List<T> items, Map<String, Integer> weights) {"), text);
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    File src = file.getParentFile();
    // The three sources are compiled together with -Xlint:rawtypes and -Werror, so a generated raw
    // type such as a bare List or Map fails the test.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, err, "-Xlint:rawtypes", "-Werror", "-d", tmp.resolve("c").toString(),
        new File(src, "Circle.java").getPath(), new File(src, "Shape.java").getPath(),
        new File(src, "Base.java").getPath()), err.toString());
  }

  /** What the tree offers: signatures, with "*" for the abstract unimplemented ones. */
  private List<String> offered(String circle) throws Exception
  {
    // Opens Circle.java through the launcher. The state is then built from the IDE context that
    // this run leaves open.
    run(project(circle));
    OverrideMethodState state = new OverrideMethodState(Context.newIdeContext());
    MethodsTreeModel model = (MethodsTreeModel) state.getCurrentTreeModel();
    state.loadModel(model, false, null);
    List<String> list = new ArrayList<String>();
    for (Enumeration e = ((ClassTreeNode) model.getRoot()).children(); e.hasMoreElements(); )
    {
      MethodTreeNode n = (MethodTreeNode) e.nextElement();
      // Signatures list parameter types without type arguments, for example "describe(String,
      // List) : String".
      list.add(n.getSignature() + (n.isAbstractAndUnimplemented() ? "*" : ""));
    }
    return list;
  }

  @Test
  void offersWhatTheClassMayOverride() throws Exception
  {
    List<String> offered = offered(CIRCLE);
    assertTrue(offered.containsAll(List.of("area(int) : double*", "describe(String, List) : String",
                                           "toString() : String", "equals(Object) : boolean", "local() : void")),
               offered.toString());
    // These are all excluded: final fixed, private hidden, static util, run (which Circle already
    // declares), and Object's final getClass, wait and notify.
    for (String name : List.of("fixed(", "hidden(", "util(", "run(", "getClass(", "wait(", "notify("))
      assertFalse(offered.stream().anyMatch(s -> s.startsWith(name)), name + " in " + offered);
    // toString is declared in both Shape and Object but must be offered only once.
    assertEquals(1, offered.stream().filter(s -> s.startsWith("toString(")).count());
  }

  @Test
  void refusesFilesItCannotEdit() throws Exception
  {
    File file = project(CIRCLE);
    File src = file.getParentFile();
    File root = src.getParentFile().getParentFile();
    // Locked is written and made read-only before the other checks. That way it is already locked
    // when its refusal is checked at the end.
    File readOnly = LauncherRun.write(root, "src/demo/Locked.java", "package demo;\nclass Locked { }\n");
    readOnly.setWritable(false);
    // The project file itself is not Java source, so it is refused before any parsing.
    assertEquals("Not a Source File", refusal(new File(root, "p.jpr")));
    assertEquals("No Classes", refusal(LauncherRun.write(root, "src/demo/Empty.java", "package demo;\n")));
    // A file with only an interface counts as having no classes, the same as a file with only a
    // package line.
    assertEquals("No Classes", refusal(LauncherRun.write(root, "src/demo/Iface.java", "package demo;\ninterface Iface { void draw(); }\n")));
    assertEquals("Read Error", refusal(LauncherRun.write(root, "src/demo/Broken.java", "package demo;\nclass {\n")));
    assertEquals("Read-only File", refusal(readOnly));
  }

  /** The title of the error that Override Methods shows on the file. */
  private String refusal(File file) throws Exception
  {
    // Output is captured because the refusal is printed as "title: message". The dialogs close
    // themselves through the autoClose property set below.
    java.io.PrintStream out = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setProperty("oracle.ide.dialogs.autoClose", "cancel");
    System.setOut(new java.io.PrintStream(bytes, true));
    try
    {
      LauncherRun.run("--project", tmp.resolve("p").toString(), "--file", file.getPath(),
                      OverrideMethodWizard.OVERRIDE_METHODS_CMD);
    }
    finally
    {
      // Restored in finally so that System.out and the dialog property are back to normal even
      // when the launcher throws.
      System.setOut(out);
      System.clearProperty("oracle.ide.dialogs.autoClose");
    }
    // Keeps the text before the first colon, trimmed. If no colon is printed, the whole output is
    // returned.
    return bytes.toString().split(":")[0].trim();
  }
}
