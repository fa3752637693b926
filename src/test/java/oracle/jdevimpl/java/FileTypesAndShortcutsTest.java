/*
 * Runs the launcher with --list on a generated project and checks the registry it prints. The
 * printout covers the node type chosen for the current file, file extensions mapped to node
 * classes with a label and a text or binary flag, file-chooser filters, and chooser shortcuts. The
 * second test places the workspace in the project's own folder and expects no Application
 * shortcut.
 */
package oracle.jdevimpl.java;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ide.LauncherRun;

class FileTypesAndShortcutsTest
{
  @TempDir
  Path tmp;

  @Test
  void fileTypesFiltersAndChooserShortcuts() throws Exception
  {
    File root = tmp.toFile();
    LauncherRun.write(root, "app.jws", "projects=Client/Client.jpr\n");
    LauncherRun.write(root, "Client/Client.jpr", "version=2\n");
    File src = LauncherRun.write(root, "Client/src/Foo.java", "class Foo {}\n");
    // Passing --file makes the listing start with the node class picked for Foo.java.
    String out = LauncherRun.run("--project", root + "/Client", "--file", src.getPath(), "--list");
    assertTrue(out.contains("node oracle.jdeveloper.model.JavaSourceNode"), out);
    assertTrue(out.contains("file type .java: oracle.jdeveloper.model.JavaSourceNode \"Java Source\" text"), out);
    assertTrue(out.contains("file type .class: oracle.jdeveloper.model.JavaClassNode \"Java Class\" binary"), out);
    assertTrue(out.contains("file type .jdk: oracle.jdeveloper.library.JDKNode"), out);
    assertTrue(out.contains("chooser filter: Project .jpr"), out);
    assertTrue(out.contains("chooser filter: Java Class .class"), out);
    // Shortcut targets are file URIs built from the same temporary root, so the strings match
    // exactly.
    assertTrue(out.contains("chooser shortcut: Project -> " + new File(root, "Client/Client.jpr").toURI()), out);
    assertTrue(out.contains("chooser shortcut: Application -> " + new File(root, "app.jws").toURI()), out);
    // Only the label is checked, because the work directory's location is not fixed by this test.
    assertTrue(out.contains("chooser shortcut: Work Directory -> "), out);
  }

  @Test
  void noWorkspaceShortcutWhenItSharesTheProjectsFolder() throws Exception
  {
    File root = tmp.toFile();
    // The projects= entry is relative to the workspace file, here the same Solo folder.
    LauncherRun.write(root, "Solo/Solo.jws", "projects=Solo.jpr\n");
    LauncherRun.write(root, "Solo/Solo.jpr", "version=2\n");
    String out = LauncherRun.run("--project", root + "/Solo", "--list");
    assertTrue(out.contains("chooser shortcut: Project -> "), out);
    // The workspace folder equals the project folder, so the listing must leave out the
    // Application shortcut.
    assertFalse(out.contains("chooser shortcut: Application"), out);
  }
}
