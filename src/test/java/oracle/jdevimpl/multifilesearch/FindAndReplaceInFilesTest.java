/*
 * Drives Find in Files and Replace in Files through the addin's Swing dialog, result pages and
 * context menus, then runs the launcher with the matching command names. Each test hands a UI
 * script to Ui.drive and keeps the returned reference; run rethrows any Throwable stored there,
 * with the launcher's output as the message. Before each test a workspace with project P is
 * written, holding Foo.java and notes.txt, and the status bar is cleared. Clearing it makes
 * awaitSummary wait for a "Found" line from the current search rather than an old one.
 */
package oracle.jdevimpl.multifilesearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import oracle.ide.Ide;
import oracle.ide.LauncherRun;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.model.WorkingSets;
import oracle.jdeveloper.compiler.CompilerPage;

/**
 * Find and Replace in Files as the launcher runs them, through the addin's actions.
 */
@Timeout(120)
class FindAndReplaceInFilesTest
{
  /**
   * These command strings are passed to the launcher to trigger each action; one test passes
   * REPLACE and then FIND.
   */
  static final String FIND = MultiFileSearchAddin.MFS_CMD;
  static final String REPLACE = MultiFileSearchAddin.MFS_REPLACE_CMD;

  @TempDir
  Path tmp;
  /**
   * p is the project folder, the parent of P.jpr, and all test files are written beneath it.
   */
  File p;

  @BeforeEach
  void project() throws Exception
  {
    LauncherRun.write(tmp.toFile(), "app.jws", "projects=P/P.jpr\n");
    p = LauncherRun.write(tmp.toFile(), "P/P.jpr", "version=2\nsourcepath=src\n").getParentFile();
    LauncherRun.write(p, "src/a/Foo.java", "package a;\nclass Foo\n{\n  int foo = 1; // Foo\n  int food = foo;\n}\n");
    LauncherRun.write(p, "src/a/notes.txt", "foo bar\nFOO\n");
    Ide.getStatusBar().setText("");
  }

  /**
   * Fills the dialog: the search text, the replacement (when replacing), and the boxes named (a
   * name alone ticks, "name=false" unticks), after the defaults: plain, case-sensitive, in the
   * active project.
   */
  static JDialog fill(String text, String replacement, String... boxes) throws Exception
  {
    JDialog d = Ui.dialogWith(MultiFileSearchPanel.class);
    Ui.edt(() -> {
      // Combo 0 holds the search text and combo 1 the replacement.
      Ui.combo(d, 0).setSelectedItem(text);
      if (replacement != null)
        Ui.combo(d, 1).setSelectedItem(replacement);
      // The defaults are ticked first and the caller's boxes after, so a later "Match Case=false"
      // overrides the default.
      tick(d, "Regular Expressions=false", "Match Case", "Match Whole Word Only=false", "Active Project (P)");
      tick(d, boxes);
    });
    return d;
  }

  static void tick(JDialog d, String... boxes)
  {
    // Example: "Match Case=false" finds the box labelled Match Case and unticks it, while "Preview
    // Change" ticks Preview Change.
    for (String b : boxes)
      Ui.button(d, b.replace("=false", "")).setSelected(!b.endsWith("=false"));
  }

  static java.awt.Component tab()
  {
    // Returns the selected tab of the IDE log window, where the page's toolbar buttons such as
    // Lock Page live.
    return ((javax.swing.JTabbedPane) LogManager.getIdeLogWindow().getGUI()).getSelectedComponent();
  }

  static void awaitSummary() throws InterruptedException
  {
    Ui.await("the search's summary", () -> Ide.getStatusBar().getText().startsWith("Found"));
  }

  static String run(AtomicReference<Throwable> failure, String... args) throws Exception
  {
    String out = LauncherRun.run(args);
    // A failure inside the UI script is rethrown with the launcher's output as the message, so
    // both appear in the report.
    if (failure.get() != null)
      throw new AssertionError(out, failure.get());
    return out;
  }

  @Test
  void findListsEachHitByFileLineAndColumn() throws Exception
  {
    AtomicReference<Throwable> f = Ui.drive(() -> {
      Ui.click(fill("foo", null), "OK");
      awaitSummary();
      // Matching is case-sensitive here, so Foo.java gives three hits (foo, food, foo), notes.txt
      // gives one, and FOO and Foo are skipped.
      assertEquals("Found 4 occurrences in 3 file(s)", Ide.getStatusBar().getText());
      JTree tree = ((CompilerPage) LogManager.getIdeLogWindow().getPage()).getTree();
      Ui.edt(() -> {
        // Row 1 is the Foo.java file node; its label shows the match count, and the row must be
        // exactly as wide as that label.
        javax.swing.JLabel file = (javax.swing.JLabel) tree.getCellRenderer().getTreeCellRendererComponent(
          tree, tree.getPathForRow(1).getLastPathComponent(), false, true, false, 1, false);
        assertEquals("src/a/Foo.java  (3 matches)", file.getText());
        assertEquals(file.getPreferredSize().width, tree.getRowBounds(1).width, "the row's width");
      });
    });
    String out = run(f, "--project", p.getPath(), FIND);
    String foo = new File(p, "src/a/Foo.java").getPath();
    assertTrue(out.contains("Looking for: foo  in: P"), out);
    // Columns count from 1: the two leading spaces and "int " put foo at column 7.
    assertTrue(out.contains(foo + ": (4,7):   int foo = 1; // Foo\n"), out);
    assertTrue(out.contains(foo + ": (5,7):   int food = foo;\n" + foo + ": (5,14):   int food = foo;\n"), out);
    assertTrue(out.contains(new File(p, "src/a/notes.txt").getPath() + ": (1,1): foo bar\n"), out);
  }

  @Test
  void replaceWithoutPreviewChangesTheFiles() throws Exception
  {
    AtomicReference<Throwable> f = Ui.drive(() -> {
      // With whole words only, food and the comment's Foo stay unchanged, and notes.txt's "foo
      // bar" becomes "bar bar".
      JDialog d = fill("foo", "bar", "Match Whole Word Only", "Preview Change=false");
      Ui.click(d, "OK");
      Ui.await("the dialog to close", () -> !d.isShowing());
      JDialog find = Ui.dialogWith(MultiFileSearchPanel.class);
      // Reopening the dialog must show Recurse into Zip and Jar Files still ticked, an option
      // saved from the replace dialog.
      assertTrue(Ui.button(find, "Recurse into Zip and Jar Files").isSelected(), "the saved option");
      Ui.edt(find::dispose);
    });
    String out = run(f, "--project", p.getPath(), REPLACE, FIND);
    assertTrue(out.contains("wrote " + new File(p, "src/a/Foo.java").getPath()), out);
    assertEquals("package a;\nclass Foo\n{\n  int bar = 1; // Foo\n  int food = bar;\n}\n",
                 new String(Files.readAllBytes(new File(p, "src/a/Foo.java").toPath())));
    assertEquals("bar bar\nFOO\n", new String(Files.readAllBytes(new File(p, "src/a/notes.txt").toPath())));
  }

  @Test
  void replaceWithPreviewListsTheUsagesAndDoReplaceTextChangesThem() throws Exception
  {
    AtomicReference<Throwable> f = Ui.drive(() -> {
      // The case-insensitive regex fo+ matches foo, FOO, Foo and the start of food, which gives
      // the expected "x bar\nx" and "int xd = x;".
      JDialog d = fill("fo+", "x", "Regular Expressions", "Match Case=false", "Preview Change");
      Ui.click(d, "OK");
      Ui.await("the preview", () -> LogManager.getIdeLogWindow().getPage() instanceof ReplaceTextLogPage);
      AtomicReference<JPopupMenu> menu = new AtomicReference<JPopupMenu>();
      Ui.edt(() -> menu.set(popup(LogManager.getIdeLogWindow().getPage(), Ui.all(tab(), JTree.class, x -> true).get(0))));
      Ui.click(menu.get(), "Create Working Set...");
      JDialog name = Ui.dialogWith(JTextField.class);
      Ui.edt(() -> Ui.all(name, JTextField.class, x -> true).get(0).setText("usages"));
      Ui.click(name, "OK");
      Ui.await("the working set", () -> WorkingSets.getInstance(Ide.getActiveWorkspace()).getWorkingSetNames().contains("usages"));
      oracle.ide.util.PatternFilters set = WorkingSets.getInstance(Ide.getActiveWorkspace()).getWorkingSet("usages")
        .getPatternFilters(Ide.getActiveProject());
      // The working set built from the preview includes the matched notes.txt and leaves out an
      // unmatched path.
      assertTrue(set.isIncluded(new File(p, "src/a/notes.txt").getPath()) && !set.isIncluded(new File(p, "src/a/Bar.java").getPath()));
      Ui.click(tab(), "Do Replace Text");
      // Do Replace Text replaces the preview page, so its departure marks the end of the
      // replacement.
      Ui.await("the replacement", () -> !(LogManager.getIdeLogWindow().getPage() instanceof ReplaceTextLogPage));
    });
    String out = run(f, "--project", p.getPath(), REPLACE);
    assertTrue(out.contains(new File(p, "src/a/notes.txt").getPath() + ": (2,1): FOO\n"), out);
    assertEquals("x bar\nx\n", new String(Files.readAllBytes(new File(p, "src/a/notes.txt").toPath())));
    assertTrue(new String(Files.readAllBytes(new File(p, "src/a/Foo.java").toPath())).contains("int xd = x;"));
  }

  @Test
  void theSearchPageCopiesGoesToAHitLocksAndCreatesAWorkingSet() throws Exception
  {
    AtomicReference<Throwable> f = Ui.drive(() -> {
      Ui.click(fill("food", null), "OK");
      awaitSummary();
      LogPage page = LogManager.getIdeLogWindow().getPage();
      JTree tree = ((CompilerPage) page).getTree();
      // Select All copies the rows, and the wait below polls the clipboard until the hit's text
      // appears.
      Ui.edt(() -> Ui.button(popup(page, tree), "Select All").doClick());
      Ui.await("the copy", () -> clipboard().contains("(5,7):   int food = foo;"));

      Ui.edt(() -> tree.setSelectionRow(tree.getRowCount() - 1));
      IdeAction.find(CompilerPage.GOTO_SOURCE_CMD_ID).performAction(page.getContext());
      List editors = EditorManager.getEditorManager().getAllEditors();
      CodeEditor editor = (CodeEditor) editors.get(editors.size() - 1);
      assertEquals(5, editor.getLineFromOffset(editor.getCaretPosition()));

      AtomicReference<JPopupMenu> menu = new AtomicReference<JPopupMenu>();
      Ui.edt(() -> menu.set(popup(page, tree)));
      Ui.click(menu.get(), "Create Working Set...");
      JDialog d = Ui.dialogWith(JTextField.class);
      Ui.edt(() -> Ui.all(d, JTextField.class, x -> true).get(0).setText("hits"));
      Ui.click(d, "OK");
      Ui.await("the working set", () -> WorkingSets.getInstance(Ide.getActiveWorkspace()).getWorkingSetNames().contains("hits"));

      javax.swing.AbstractButton lock = Ui.button(tab(), "Lock Page");
      // The page is locked before Search Again, and the status bar is cleared so the wait below
      // sees the second search's summary.
      Ui.click(tab(), "Lock Page");
      Ui.await("the lock", lock::isSelected);
      Ide.getStatusBar().setText("");
      Ui.click(tab(), "Search Again");
      awaitSummary();
    });
    String out = run(f, "--project", p.getPath(), FIND);
    String hit = new File(p, "src/a/Foo.java").getPath() + ": (5,7):   int food = foo;\n";
    // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
    // number of occurrences: two, one for each search.
    assertEquals(2, out.split(java.util.regex.Pattern.quote(hit), -1).length - 1, out);
  }

  static JPopupMenu popup(LogPage page, JTree tree)
  {
    return LogManager.getIdeLogWindow().showContextMenu(page, tree, 0, 0);
  }

  static String clipboard()
  {
    try
    {
      // Any failure, such as an empty clipboard or non-text content, yields "" so the polling wait
      // simply tries again.
      return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }
    catch (Exception e)
    {
      return "";
    }
  }

  @Test
  void stopEndsARunningSearch() throws Exception
  {
    // Three thousand small files keep the search running long enough to be stopped before
    // F2999.txt appears in the output.
    for (int i = 0; i < 3000; i++)
      LauncherRun.write(p, "src/many/F" + i + ".txt", "foo\n");
    AtomicReference<Throwable> f = Ui.drive(() -> {
      Ui.click(fill("foo", null), "OK");
      // updateAction refreshes the enabled state before it is read; the stop action is enabled
      // only while a search runs.
      Ui.await("the stop action", () -> { IdeAction a = IdeAction.find(MultiFileSearchAddin.MFS_LOG_WINDOW_STOP_SEARCH_CMD_ID); a.updateAction(null); return a.isEnabled(); });
      Ui.click(tab(), "Stop Search");
      Ui.await("the cancel", () -> Ide.getStatusBar().getText().equals("Search cancelled by user"));
    });
    String out = run(f, "--project", p.getPath(), FIND);
    assertFalse(out.contains("F2999.txt"), out);
  }

  /** The messages the dialog shows on OK, in order, for each way of filling it. */
  @Test
  void theDialogChecksTheTextThePathAndTheExpression() throws Exception
  {
    StringBuilder messages = new StringBuilder();
    AtomicReference<Throwable> f = Ui.drive(() -> {
      JDialog d = fill("", null);
      // Step one leaves the text empty; step two ticks a user-defined path that is left empty;
      // step three enters the invalid regex "foo(" and ticks the active project again.
      for (Object[] step : new Object[][] {
             { "", new String[0] },
             { "foo", new String[] { "User-Defined Search Path " } },
             { "foo(", new String[] { "Regular Expressions", "Active Project (P)" } } })
      {
        Ui.edt(() -> {
          Ui.combo(d, 0).setSelectedItem(step[0]);
          tick(d, (String[]) step[1]);
        });
        Ui.click(d, "OK");
        // The regex error is shown in a MultiLineLabel, while the other two errors appear in a
        // JOptionPane.
        JDialog error = Ui.dialogWith(step[0].equals("foo(") ? oracle.bali.ewt.text.MultiLineLabel.class : JOptionPane.class);
        messages.append(Ui.all(error, JOptionPane.class, x -> true).isEmpty()
          ? Ui.all(error, oracle.bali.ewt.text.MultiLineLabel.class, x -> true).get(0).getText()
          : Ui.all(error, JOptionPane.class, x -> true).get(0).getMessage()).append('\n');
        Ui.edt(error::dispose);
      }
      // After each error the search dialog stays open, so the next step can refill it.
      assertTrue(d.isShowing());
    });
    run(f, "--project", p.getPath(), "--file", new File(p, "src/a/Foo.java").getPath(), "--caret", "4:8", FIND);
    assertEquals("Search text cannot be empty\nSearch path cannot be empty\n"
                 + "Error compiling regular expression <foo(>: Unclosed group near index 4\nfoo(\n",
                 messages.toString());
  }
}
