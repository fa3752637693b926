/*
 * Runs each class-edit command through the launcher on a small project of Base, TickListener and
 * Point, with the caret on Point's field x, and checks the text written back to Point.java. act
 * rebuilds the project, runs one command, keeps the launcher output in out and returns the file
 * text. Dialogs are answered with OK through a system property set once for the whole class.
 */
package oracle.jdevimpl.classedits;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ide.LauncherRun;

/**
 * Each class edit run as its menu item would: ClassEditsAddin's action with the caret on field x,
 * its dialog answered with OK.
 */
class ClassEditsActionsTest
{
  @TempDir
  Path tmp;

  /**
   * This is the launcher output of the last act call, kept so that createField can also check the
   * reported position.
   */
  private String out;

  @BeforeAll
  static void pressOk()
  {
    // This is set once before any test and not cleared here, so every dialog opened in this class
    // is answered with OK.
    System.setProperty("oracle.ide.dialogs.autoClose", "ok");
  }

  private String act(String command) throws Exception
  {
    File root = tmp.toFile();
    LauncherRun.write(root, "p.jpr", "sourcepath=src\n");
    // The protected constructor with a throws clause checks that constructors from the superclass
    // keep their parameters and exceptions.
    LauncherRun.write(root, "src/demo/Base.java", "package demo;\n\npublic class Base\n{\n"
        + "    public Base() {}\n    protected Base(String name, int size) throws java.io.IOException {}\n}\n");
    LauncherRun.write(root, "src/demo/TickListener.java", "package demo;\n\npublic interface TickListener"
        + " extends java.util.EventListener\n{\n    void tick(java.util.EventObject e);\n}\n");
    File f = LauncherRun.write(root, "src/demo/Point.java",
        "package demo;\n\npublic class Point extends Base\n{\n    private int x;\n}\n");
    out = LauncherRun.run("--project", root.getPath(), "--file", f.getPath(), "--caret", "5:18",
        "ClassEditsAddin." + command);
    // The launcher reports each file it saves. Without this line the command did not write
    // Point.java.
    assertTrue(out.contains("wrote " + f.getPath()), out);
    return new String(Files.readAllBytes(f.toPath()));
  }

  @Test
  void generateAccessors() throws Exception
  {
    String src = act("GENERATE_ACCESSORS_CMD");
    assertTrue(src.contains("public int getX() {\n        return x;\n    }") && src.contains("public void setX(int x) {"), src);
  }

  @Test
  void generateEqualsAndHashCode() throws Exception
  {
    String src = act("GENERATE_HASHCODE_AND_EQUALS_CMD");
    assertTrue(src.contains("public boolean equals(Object object) {") && src.contains("if (x != other.x) {")
        && src.contains("result = PRIME * result + x;"), src);
  }

  @Test
  void createField() throws Exception
  {
    assertTrue(act("NEW_FIELD_CMD").contains("    private int x;\n    private String newField;\n"));
    assertTrue(out.contains("Point.java at 6:20: newField"), out);
  }

  @Test
  void constructorFromFields() throws Exception
  {
    String src = act("CONSTRUCTOR_FROM_FIELDS_CMD");
    assertTrue(src.contains("public Point(int x) {\n        this.x = x;\n    }"), src);
  }

  @Test
  void constructorsFromSuperclass() throws Exception
  {
    String src = act("CONSTRUCTORS_FROM_SUPER_CMD");
    // The throws clause appears as IOException, not java.io.IOException, so the generated code
    // uses the short name.
    assertTrue(src.contains("public Point() {\n        super();\n    }")
        && src.contains("public Point(String name, int size) throws IOException {\n        super(name, size);"), src);
  }

  @Test
  void eventNotification() throws Exception
  {
    String src = act("FIRE_EVENT_NOTIFICATION_CMD");
    assertTrue(src.contains("public void addTickListener(TickListener l) {")
        && src.contains("protected void fireTick(EventObject e) {"), src);
  }
}
