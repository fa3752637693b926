/*
 * Tests Implement Interface on a project whose source root is src. The project holds the public
 * interface Named, which extends raw Comparable and declares name(), and the package-private
 * Hidden in another package. Most tests run the command through the launcher with the caret in
 * Task's body. A whenShown callback picks interfaces in the browser's list and closes its dialog,
 * and the rewritten file is then read back. Some tests compile the result with the system Java
 * compiler to show the stubs build. Others use ImplementIfaceModel directly once the launcher has
 * loaded the project.
 */
package oracle.jdevimpl.wizard.iface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.LauncherRun;
import oracle.ide.model.TextNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Implement Interface through its action, as the launcher runs it, on a project with the caret
 * in demo/Task.java; then which interfaces it offers and which methods it stubs.
 */
class ImplementIfaceWizardTest
{
  @TempDir
  Path tmp;

  private File project(String task) throws Exception
  {
    // The project lives under tmp/p, which keeps compiler output in tmp/c apart from it.
    File root = tmp.resolve("p").toFile();
    LauncherRun.write(root, "p.jpr", "sourcepath=src\n");
    LauncherRun.write(root, "src/demo/Named.java",
                      "package demo;\n\npublic interface Named extends Comparable\n{\n  String name();\n}\n");
    // Hidden is not public and sits outside demo, so Task cannot see it.
    LauncherRun.write(root, "src/other/Hidden.java", "package other;\n\ninterface Hidden\n{\n}\n");
    return LauncherRun.write(root, "src/demo/Task.java", task);
  }

  /** Runs Implement Interface choosing the interfaces in the browser's list; the file's new text. */
  private String implement(File file, String... interfaces) throws Exception
  {
    // Selects every list row whose element equals one of the given names, in list order rather
    // than argument order, then closes the browser's dialog.
    LauncherRun.whenShown(JList.class, list -> {
      List<Integer> rows = new ArrayList<Integer>();
      for (int i = 0; i < list.getModel().getSize(); i++)
        if (List.of(interfaces).contains(list.getModel().getElementAt(i)))
          rows.add(i);
      list.setSelectedIndices(rows.stream().mapToInt(Integer::intValue).toArray());
      ((JEWTDialog) list.getTopLevelAncestor()).closeDialog(false);
    });
    LauncherRun.run("--project", tmp.resolve("p").toString(), "--file", file.getPath(), "--caret", "4:1",
                    ImplementIfaceWizard.IMPLEMENT_INTERFACE_CMD);
    return Files.readString(file.toPath());
  }

  @Test
  void addsTheInterfacesAndStubsTheirMethods() throws Exception
  {
    File file = project("package demo;\n\npublic class Task\n{\n}\n");
    String text = implement(file, "java.lang.Runnable", "demo.Named");
    // Named comes before Runnable, although it was passed second.
    assertTrue(text.contains("public class Task implements Named, Runnable"), text);
    assertTrue(text.contains("public void run() {\n    }"), text);
    assertTrue(text.contains("public String name() {\n        return null;\n    }"), text);
    // Named's raw Comparable gives a compareTo stub taking Object that returns 0.
    assertTrue(text.contains("public int compareTo(Object object) {\n        return 0;\n    }"), text);
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    // A result of 0 means Task and Named compile cleanly. The compiler's error text is the failure
    // message.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, err, "-d", tmp.resolve("c").toString(),
        file.getPath(), new File(file.getParentFile(), "Named.java").getPath()), err.toString());
  }

  @Test
  void stubsOnlyWhatTheClassLacks() throws Exception
  {
    // Thread already supplies run(), and Task already declares name().
    File file = project("package demo;\n\npublic class Task extends Thread\n{\n  public String name() { return \"\"; }\n}\n");
    String text = implement(file, "demo.Named", "java.lang.Runnable");
    assertTrue(text.contains("extends Thread implements Named, Runnable"), text);
    // A split with limit -1 keeps trailing empty pieces, so the piece count minus one counts the
    // occurrences of "name()". Exactly one means no stub was added.
    assertEquals(1, text.split("name\\(\\)", -1).length - 1, text);
    assertFalse(text.contains("void run()"), text);
    assertTrue(text.contains("compareTo"), text);
  }

  @Test
  void namesAnImplementedInterfaceOnceAndStubsItWithTheClassTypeArguments() throws Exception
  {
    // Comparable<Task> is already implemented, and Comparable is chosen again below.
    File file = project("package demo;\n\npublic class Task implements Comparable<Task>\n{\n}\n");
    String text = implement(file, "java.lang.Comparable", "java.lang.Runnable");
    // Comparable appears once, with its type argument kept.
    assertTrue(text.contains("public class Task implements Comparable<Task>, Runnable\n"), text);
    assertTrue(text.contains("public int compareTo(Task task) {"), text);
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    // With -Xlint:rawtypes and -Werror, any raw-type warning in the stubs fails the compile.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, err, "-Xlint:rawtypes", "-Werror", "-d",
        tmp.resolve("c").toString(), file.getPath()), err.toString());
  }

  @Test
  void implementsAClassOfTheDefaultPackageOutsideTheSourcePath() throws Exception
  {
    File root = tmp.resolve("p").toFile();
    LauncherRun.write(root, "p.jpr", "sourcepath=src\n");
    // Outside src and in the default package. The caret at 4:1 lands on the brace of Inner, so
    // Inner is the class changed.
    File file = LauncherRun.write(root, "Task.java", "public class Task\n{\n  static class Inner\n  {\n  }\n}\n");
    assertTrue(implement(file, "java.lang.Runnable").contains("static class Inner implements Runnable"));
  }

  @Test
  void okPassesOverATypedClassThatIsNotAnInterface() throws Exception
  {
    String task = "package demo;\n\npublic class Task\n{\n}\n";
    File file = project(task);
    // Types a class that is not an interface. The dialog is closed with a value that depends on
    // whether OK was enabled, and the file is expected to stay the same.
    LauncherRun.whenShown(JTextField.class, name -> {
      name.setText("java.lang.StringBuilder");
      JEWTDialog dialog = (JEWTDialog) name.getTopLevelAncestor();
      dialog.closeDialog(!dialog.isOKButtonEnabled());
    });
    LauncherRun.run("--project", tmp.resolve("p").toString(), "--file", file.getPath(), "--caret", "4:1",
                    ImplementIfaceWizard.IMPLEMENT_INTERFACE_CMD);
    assertEquals(task, Files.readString(file.toPath()));
  }

  @Test
  void offersTheInterfacesTheClassMaySee() throws Exception
  {
    File file = project("package demo;\n\npublic class Task\n{\n}\n");
    // No caret is given; the launcher run only opens the file so the model below has a context.
    LauncherRun.run("--project", tmp.resolve("p").toString(), "--file", file.getPath());
    ImplementIfaceModel model = new ImplementIfaceModel(Context.newIdeContext());
    // The class list is loaded before acceptClass is queried.
    model.getClassList();
    oracle.ide.model.Project p = Context.newIdeContext().getProject();
    oracle.jdeveloper.java.JavaManager m = oracle.jdeveloper.java.JavaManager.getJavaManager(p);
    assertTrue(model.acceptClass(m.getClass("java.lang.Runnable")));
    assertTrue(model.acceptClass(m.getClass("demo.Named")));
    // Hidden is rejected because it is package-private in another package, and Thread because it
    // is a class.
    assertFalse(model.acceptClass(m.getClass("other.Hidden")));
    assertFalse(model.acceptClass(m.getClass("java.lang.Thread")));
    // A name that matches no interface is dropped, leaving the list empty.
    model.setInterfaceList(new String[] { "NoSuchInterface" });
    assertEquals(0, model.getInterfaceList().length);
  }

  @Test
  void namesAnImplementedNestedInterfaceOnce() throws Exception
  {
    // Map.Entry is a nested interface, named through its import of Map. The caret at 6:1 is Task's
    // opening brace.
    File file = project("package demo;\n\nimport java.util.Map;\n\npublic abstract class Task implements Map.Entry<String, String>\n{\n}\n");
    LauncherRun.run("--project", tmp.resolve("p").toString(), "--file", file.getPath(), "--caret", "6:1");
    ImplementIfaceModel model = new ImplementIfaceModel(Context.newIdeContext());
    model.getClassList();
    model.setInterfaceList(new String[] { "java.util.Map.Entry" });
    // Commits on the event thread and waits for it. The text is then read from the context's node
    // rather than from disk.
    SwingUtilities.invokeAndWait(model::commitWizardState);
    String text = ((TextNode) Context.newIdeContext().getNode()).getText();
    // The existing Map.Entry<String, String> is kept once, not repeated.
    assertTrue(text.contains("implements Map.Entry<String, String>\n"), text);
  }
}
