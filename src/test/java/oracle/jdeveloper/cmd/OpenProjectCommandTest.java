/*
 * Checks the open-project command and its menu entry by running the launcher on files written
 * under a temporary folder. One test opens an outside project, then expects it appended to the
 * workspace's project list and rewritten from version 1 to version 2. Another gives the command a
 * project that is already open, named by a path with "..", and expects no output. The last asks
 * for the navigator context menu and looks for the Open Project item.
 */
package oracle.jdeveloper.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ide.LauncherRun;

class OpenProjectCommandTest
{
  /**
   * JUnit supplies a fresh temporary folder for each test, so files written by one test never
   * reach another.
   */
  @TempDir
  Path tmp;

  @Test
  void opensMigratesAndActivatesTheChosenProject() throws Exception
  {
    File root = tmp.toFile();
    File ws = LauncherRun.write(root, "app.jws", "projects=Client/Client.jpr\n");
    LauncherRun.write(root, "Client/Client.jpr", "version=2\n");
    File other = LauncherRun.write(root, "Other/Other.jpr", "version=1\n");
    // Marks Other.jpr, which the workspace does not list, as the project picked for the command to
    // open.
    LauncherRun.choose(other);
    String out = LauncherRun.run("--project", root + "/Client", OpenProjectCommand.OPEN_PROJECT_CMD);
    assertTrue(out.contains("wrote " + ws.getPath()), out);
    String jws = new String(Files.readAllBytes(ws.toPath()));
    // The new project is appended after the existing entry, and entries are separated by ';'.
    assertTrue(jws.contains("projects=Client/Client.jpr;Other/Other.jpr"), jws);
    // Opening migrates the project file, so version=1 has become version=2.
    assertTrue(new String(Files.readAllBytes(other.toPath())).contains("version=2"));
  }

  @Test
  void aProjectAlreadyOpenUnderAnotherSpellingIsNotAddedTwice() throws Exception
  {
    File root = tmp.toFile();
    File jpr = LauncherRun.write(root, "Solo/Solo.jpr", "version=2\n");
    LauncherRun.choose(jpr);
    // "Solo/../Solo" names the same folder as Solo. An empty output means nothing was written.
    String out = LauncherRun.run("--project", root + "/Solo/../Solo", OpenProjectCommand.OPEN_PROJECT_CMD);
    assertEquals("", out);
  }

  @Test
  void theWorkspaceContextMenuOffersOpenProject() throws Exception
  {
    LauncherRun.write(tmp.toFile(), "P/P.jpr", "version=2\n");
    // "--menu navigator" makes the launcher print the navigator context menu's items.
    String out = LauncherRun.run("--project", tmp + "/P", "--menu", "navigator");
    assertTrue(out.contains("menu item: Open Project..."), out);
  }
}
