/*
 * Saves an older settings file with three keys, runs the launcher's migration into a new settings
 * file, and checks that only the two editor keys are carried across.
 */
package oracle.jdevimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ide.LauncherRun;
import oracle.ide.config.Settings;

class JDeveloperMigratorTest
{
  @TempDir
  Path tmp;

  @Test
  void migrationCarriesTheListedKeysOnly() throws Exception
  {
    Settings earlier = new Settings();
    earlier.putData("EditorOptions", "tabs=4");
    earlier.putData("XMLEditorOptions", "indent=2");
    earlier.putData("SomeoneElsesOptions", "x");
    File old = new File(tmp.toFile(), "old.xml");
    earlier.save(old);
    File current = new File(tmp.toFile(), "settings.xml");
    String out = LauncherRun.run("--settings", current.getPath(), "--migrate", old.getPath());
    // One line per migrated key, in order. Carriage returns are removed so the comparison holds
    // with either line ending.
    assertEquals("migrated EditorOptions\nmigrated XMLEditorOptions\n", out.replace("\r", ""));
    Settings now = Settings.load(current);
    assertEquals("tabs=4", now.getData("EditorOptions"));
    assertTrue(!now.hasData("SomeoneElsesOptions"));
  }
}
