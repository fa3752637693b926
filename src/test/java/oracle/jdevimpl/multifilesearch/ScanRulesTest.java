/*
 * Checks which files, and which places in them, a multi-file search reports. Before each test a
 * small tree is written into a temporary directory: two text files, a Java file, and a jar holding
 * one text entry. A search is then run over that tree with options set per case, and the logged
 * hits are compared as ordered lists. The scan helper points the search info at the temporary
 * directory and lets each case change it. It records every callback as a relative path, with a
 * line and column when there is one, and calls setupSearch before performSearch.
 */
package oracle.jdevimpl.multifilesearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ide.LauncherRun;
import oracle.ide.dialogs.filter.FileTypeIncludeFilter;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.DefaultURLFilter;
import oracle.ojc.interfaces.Storage;

/**
 * The rules of the scan: which files, and which places in them, a search reports.
 */
class ScanRulesTest
{
  @TempDir
  Path tmp;

  @BeforeEach
  void files() throws Exception
  {
    // Case-sensitive "foo" occurs five times here: (1,1), (2,1) inside "food", (2,6), (3,3) and
    // (3,7). "Foo" at (1,5) matches only when case is ignored.
    LauncherRun.write(tmp.toFile(), "a.txt", "foo Foo\nfood foo\nx.foo(foo)\n");
    // b.java holds one hit at column 5, and c.txt holds none, which makes c.txt the only file
    // listed in no-matches mode.
    LauncherRun.write(tmp.toFile(), "sub/b.java", "int foo;\n");
    LauncherRun.write(tmp.toFile(), "sub/c.txt", "nothing\n");
    // The entry d/e.txt has "foo" at column 5 and is reported through the jar as lib.jar!/d/e.txt.
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(tmp.toFile(), "lib.jar"))))
    {
      zip.putNextEntry(new ZipEntry("d/e.txt"));
      zip.write("jar foo\n".getBytes());
    }
  }

  /** "file (line,col)" of each match, or "file" of each file without one, for these options. */
  List<String> scan(String text, Consumer<MultiFileSearchInfo> options) throws Exception
  {
    MultiFileSearchInfo info = new MultiFileSearchInfo();
    info.setSelectedSearchText(text);
    info.setSearchUserDefined(true);
    // The searched paths come from the search object below rather than from the current project.
    info.setSearchCurrentProject(false);
    info.setSearchObject(tmp.toString());
    // Applied after the defaults above, so a case can override any of them, including the search
    // object.
    options.accept(info);
    List<String> hits = new ArrayList<String>();
    MultiFileSearch search = new MultiFileSearch(info);
    // The first callback records one place of a match. The second records a whole file with no
    // place, as no-matches mode reports.
    search.setMatchLog(new MatchLog()
    {
      public void match(Workspace w, Project p, Storage s, String line, int lineno, int colno, int len)
      {
        hits.add(name(s) + " (" + lineno + "," + colno + ")");
      }

      public void match(Workspace w, Project p, Storage s)
      {
        hits.add(name(s));
      }

      public void logProgress(String message)
      {
      }
    });
    search.setupSearch();
    search.performSearch();
    return hits;
  }

  String name(Storage s)
  {
    // Drops the temporary directory and its separator, so "<tmp>/sub/b.java" becomes "sub/b.java".
    return s.getPath().substring(tmp.toString().length() + 1);
  }

  @Test
  void caseWholeWordAndRegularExpressions() throws Exception
  {
    // The default is case-sensitive substring search, so "food" counts at (2,1) and "Foo" does
    // not.
    assertEquals(Arrays.asList("a.txt (1,1)", "a.txt (2,1)", "a.txt (2,6)", "a.txt (3,3)", "a.txt (3,7)",
                               "lib.jar!/d/e.txt (1,5)", "sub/b.java (1,5)"),
                 scan("foo", i -> { }));
    // Ignoring case adds "Foo" at (1,5). Whole words drops "food" at (2,1), while "x.foo(foo)"
    // still gives both places because "." and "(" end words.
    assertEquals(Arrays.asList("a.txt (1,1)", "a.txt (1,5)", "a.txt (2,6)", "a.txt (3,3)", "a.txt (3,7)",
                               "lib.jar!/d/e.txt (1,5)", "sub/b.java (1,5)"),
                 scan("foo", i -> { i.setCaseSensitive(false); i.setWholeWordOnly(true); }));
    // "fo+[d(]" needs "d" or "(" after the o's: it matches "food" at (2,1) and "foo(" at (3,3),
    // but not "foo)" at (3,7).
    assertEquals(Arrays.asList("a.txt (2,1)", "a.txt (3,3)"),
                 scan("fo+[d(]", i -> i.setRegExpEnabled(true)));
  }

  @Test
  void firstMatchInFileFirstInLineAndFilesWithoutMatches() throws Exception
  {
    // Only the earliest place in each file is kept.
    assertEquals(Arrays.asList("a.txt (1,1)", "lib.jar!/d/e.txt (1,5)", "sub/b.java (1,5)"),
                 scan("foo", i -> i.setFirstMatchOnly(true)));
    // Only the first place on each line of a.txt is kept: (1,1), (2,1), (3,3).
    assertEquals(Arrays.asList("a.txt (1,1)", "a.txt (2,1)", "a.txt (3,3)", "lib.jar!/d/e.txt (1,5)", "sub/b.java (1,5)"),
                 scan("foo", i -> i.setOneMatchPerLine(true)));
    // Only the file with no match is listed, without a place.
    assertEquals(Arrays.asList("sub/c.txt"), scan("foo", i -> i.setNoMatchesOnly(true)));
  }

  @Test
  void directoriesJarsFileTypesAndPatternFilters() throws Exception
  {
    // With recursion off, the expected list has neither sub/ nor the jar entry.
    assertEquals(Arrays.asList("a.txt (1,1)"), scan("foo", i -> {
      i.setRecursive(false);
      i.setFirstMatchOnly(true);
    }));
    assertEquals(Arrays.asList("a.txt (1,1)", "sub/b.java (1,5)"), scan("foo", i -> {
      // With jars not treated as directories, nothing inside lib.jar is searched.
      i.setTreatJarAsDir(false);
      i.setFirstMatchOnly(true);
    }));
    FileTypeIncludeFilter java = new FileTypeIncludeFilter();
    // Only files ending in ".java" pass the include filter.
    java.getList().add(new DefaultURLFilter("Java", ".java"));
    assertEquals(Arrays.asList("sub/b.java (1,5)"), scan("foo", i -> i.setFileTypeIncludeFilter(java)));
    assertEquals(Arrays.asList("lib.jar!/d/e.txt (1,5)", "sub/b.java (1,5)"), scan("foo", i -> {
      i.setUsePatternFilters(true);
      // The exclude pattern takes effect only together with setUsePatternFilters(true).
      i.getPatternFilters().addExclude("a.txt");
      i.setFirstMatchOnly(true);
    }));
  }

  @Test
  void pathsMustBeExistingDirectoriesOrArchives() throws Exception
  {
    MultiFileSearchInfo info = new MultiFileSearchInfo();
    String missing = new File(tmp.toFile(), "missing").getPath();
    String jar = new File(tmp.toFile(), "lib.jar").getPath();
    // Paths joined by the platform path separator are accepted when each exists, including a
    // directory inside an archive written after "!/". Null means all are valid.
    assertEquals(null, info.validatePaths(tmp + File.pathSeparator + jar + "!/d"));
    // The path that fails is returned, here the missing directory, even though it comes after a
    // valid jar.
    assertEquals(missing, info.validatePaths(jar + File.pathSeparator + missing));
    // A search rooted inside the archive sees only that archive's entries.
    assertEquals(Arrays.asList("lib.jar!/d/e.txt (1,5)"), scan("foo", i -> i.setSearchObject(jar + "!/d")));
  }

  @Test
  void aFileTheSearchFailsOnIsNotListedAsWithoutMatches() throws Exception
  {
    // A single line of 200,001 characters that the regular expression below is run over. The test
    // name treats this as a file the search fails on.
    LauncherRun.write(tmp.toFile(), "ab.txt", "ab".repeat(100000) + "c\n");
    // A failure on a file must not make that file look like one without matches.
    assertFalse(scan("(a|b)*c", i -> { i.setRegExpEnabled(true); i.setNoMatchesOnly(true); }).contains("ab.txt"));
  }
}
