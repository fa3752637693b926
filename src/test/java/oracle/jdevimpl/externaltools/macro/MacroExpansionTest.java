/*
 * Checks that the launcher's --expand option replaces ${...} macros with values taken from a
 * generated workspace and project, with and without a current file. Each call to expand writes a
 * fresh tree: app.jws names Client/Client.jpr, whose settings give two source roots, an output
 * folder, a library jar, a doc path and a JDK path. It then runs the launcher and swaps the
 * temporary root for R, so the expected strings hold on any machine.
 */
package oracle.jdevimpl.externaltools.macro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ide.LauncherRun;

class MacroExpansionTest
{
  @TempDir
  Path tmp;

  /**
   * A null file omits --file, so only project, workspace and JDK macros get values; otherwise the
   * path is taken relative to the Client folder.
   */
  private String expand(String file, String text) throws Exception
  {
    File root = tmp.toFile();
    LauncherRun.write(root, "app.jws", "projects=Client/Client.jpr\n");
    LauncherRun.write(root, "Client/Client.jpr", "version=2\nsourcepath=src;test\noutputdir=out\n"
        + "libraries=lib/util.jar\ndocpath=doc\njdk=/opt/jdk17\n");
    LauncherRun.write(root, "Client/src/a/b/Foo.java", "package a.b; class Foo {}\n");
    LauncherRun.write(root, "Client/test/Bar.java", "class Bar {}\n");
    LauncherRun.write(root, "Client/notes.txt", "notes\n");
    String out = (file == null) ? LauncherRun.run("--project", root + "/Client", "--expand", text)
        : LauncherRun.run("--project", root + "/Client", "--file", root + "/Client/" + file, "--expand", text);
    // Example: with the root at /tmp/x, the output /tmp/x/Client/out becomes R/Client/out, and
    // trim drops the launcher's trailing newline.
    return out.trim().replace(root.getPath(), "R");
  }

  @Test
  void projectAndWorkspaceMacros() throws Exception
  {
    // The classpath is the output folder followed by the library jar, and the two source roots are
    // joined by File.pathSeparator, which the replace below maps to ':'.
    assertEquals("Client.jpr|Client|R/Client|Client|R/Client/Client.jpr|R/Client/src:R/Client/test|R/Client/src"
        + "|R/Client/out:R/Client/lib/util.jar|R/Client/doc|R/Client/out|R/Client/public_html"
        + "|app.jws|R|R/app.jws|/opt/jdk17",
        expand(null, "${project.name}|${project.basename}|${project.dir}|${project.dirname}|${project.path}"
            + "|${project.sourcepath}|${project.first.sourcepath}|${project.classpath}|${project.docpath}"
            + "|${project.outputdirectory}|${project.html.root}|${workspace.name}|${workspace.dir}"
            + "|${workspace.path}|${java.path}").replace(File.pathSeparator, ":"));
  }

  @Test
  void targetMacrosOfASourceFile() throws Exception
  {
    // Foo.java lies under src/a/b, so its class is a.b.Foo and its class file is expected under
    // out with the same package folders.
    assertEquals("a.b.Foo|a.b|.class|Foo.class|R/Client/out/a/b/Foo.class|R/Client/out/a/b",
        expand("src/a/b/Foo.java", "${target.class}|${target.package}|${target.ext}|${target.name}"
            + "|${target.path}|${target.dir}"));
  }

  @Test
  void defaultPackageSecondSourceRootAndFilesOutsideTheSourcePath() throws Exception
  {
    // Bar sits in the second root with no package, so the package is empty and the class file
    // lands directly in out.
    assertEquals("Bar||R/Client/out/Bar.class", expand("test/Bar.java", "${target.class}|${target.package}|${target.path}"));
    // notes.txt is outside every source root, so only the extension and name are filled and the
    // path and dir come out empty.
    assertEquals(".txt|notes.txt||", expand("notes.txt", "${target.ext}|${target.name}|${target.path}|${target.dir}"));
  }
}
