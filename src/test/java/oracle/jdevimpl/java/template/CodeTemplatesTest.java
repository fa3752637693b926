package oracle.jdevimpl.java.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.LauncherRun;
import oracle.ide.ceditor.template.TemplateEngine;
import oracle.ideimpl.ceditor.template.Template;
import oracle.ideimpl.ceditor.template.Template.Variable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Java code-template variables, context recognizers, importer and formatter, through the
 * template engine stand-in as the manifest registers them, on demo/Data.java.
 */
class CodeTemplatesTest
{
  private static final String DATA =
    "package demo;\n\nimport java.util.ArrayList;\nimport java.util.HashMap;\nimport java.util.List;\n" +
    "import java.util.Map;\n\n/**\n * Some data.\n */\npublic class Data\n{\n" +
    "  private String[] names = { \"a\", \"b\" };\n  private List<Integer> counts = new ArrayList<Integer>();\n" +
    "  private Map<String, Double> prices = new HashMap<String, Double>();\n\n" +
    "  public void run(int i)\n  {\n    int j = 0;\n    \n  }\n\n" +
    "  public void read(String path) throws java.io.IOException\n  {\n" +
    "    java.io.FileReader r = new java.io.FileReader(path);\n    r.close();\n  }\n\n}\n";

  @TempDir
  Path tmp;

  private int projects;

  private String data = DATA;

  /** A new project with demo/Data.java; opened by the launcher with the caret at LINE:COL (or a range). */
  private String open(String caret, String... more) throws Exception
  {
    File root = tmp.resolve("p" + ++projects).toFile();
    File file = LauncherRun.write(root, "src/demo/Data.java", data);
    LauncherRun.write(root, "p.jpr", "sourcepath=src\n");
    List<String> args = new ArrayList<String>(List.of("--project", root.getPath(), "--file", file.getPath(),
                                                      "--caret", caret));
    args.addAll(List.of(more));
    return LauncherRun.run(args.toArray(new String[0]));
  }

  /** Expands the template at LINE:COL (or a range) with the launcher; gives back the file's text. */
  private String expand(String name, String caret) throws Exception
  {
    String out = open(caret, "--template", name);
    assertTrue(out.startsWith("expanded " + name), out);
    return Files.readString(tmp.resolve("p" + projects + "/src/demo/Data.java"));
  }

  /** The shortcuts offered at the caret of the given templates. */
  private List<String> offered(String caret, String... names) throws Exception
  {
    open(caret);
    List<String> list = new ArrayList<String>();
    for (String n : names)
      if (!TemplateEngine.offered(n, Context.newIdeContext()).isEmpty())
        list.add(n);
    return list;
  }

  @Test
  void variablesTakeTheirValuesFromTheCodeAroundTheCaret() throws Exception
  {
    assertTrue(expand("itar", "20:5").contains(
        "    for (int k = 0; k < names.length; k++)\n    {\n      String s = names[k];\n      \n    }\n"));
    assertTrue(expand("sop", "20:5").contains("    System.out.println(\"Data.run: \" + j);\n"));
  }

  @Test
  void theTemplatesOfferedDependOnWhereTheCaretIs() throws Exception
  {
    String[] all = { "hdr", "itar", "main", "todo" };
    assertEquals(List.of("hdr"), offered("1:1", all));
    assertEquals(List.of("itar"), offered("20:5", all));
    assertEquals(List.of("main"), offered("16:1", all));
    assertEquals(List.of("todo"), offered("9:4", all));
  }

  @Test
  void importsAreAddedAndTheTextReformatted() throws Exception
  {
    String text = expand("logger", "16:1");
    assertTrue(text.contains("import java.util.Map;\nimport java.util.logging.Logger;\n\n"), text);
    assertTrue(text.contains("\nprivate static final Logger LOGGER = Logger.getLogger(Data.class.getName());\n"),
               text);
    text = expand("formap", "20:5");
    assertTrue(text.contains("    for (Map.Entry<String, Double> entry : prices.entrySet())\n    {\n      \n    }\n"),
               text);
    // with no Map in scope: the defaults
    data = DATA.replace("Map<String, Double> prices", "Double prices");
    text = expand("formap", "20:5");
    assertTrue(text.contains("    for (Map.Entry<Object, Object> entry : map.entrySet())\n"), text);
  }

  @Test
  void processorRules() throws Exception
  {
    // element types of collections and maps
    assertTrue(expand("forcol", "20:5").contains("for (Integer integer : counts)"));
    // catch blocks: one per uncaught exception, subclasses first, with their imports
    String text = expand("trycatch", "25:5-26:15");
    assertTrue(text.contains("import java.util.Map;\nimport java.io.FileNotFoundException;\nimport java.io.IOException;\n"),
               text);
    assertTrue(text.indexOf("catch(FileNotFoundException fnfe)") < text.indexOf("catch(IOException ioe)"), text);
    assertTrue(text.contains("      fnfe.printStackTrace();"), text);
    // free names: i and j are taken, so the index is k and a second int is i1
    assertTrue(expand("cast", "20:5").contains("    int i1 = (int) j;\n"));
    // a processor missing its required parameter inserts nothing
    SwingUtilities.invokeAndWait(() -> TemplateEngine.addTemplate(new Template(
        "arr", "Java Statements", "$t$ x;", new String[0], false, new Variable("t", "arrayOf", null, "T"))));
    assertTrue(expand("arr", "20:5").contains("\n     x;\n"));
  }

  @Test
  void aCallInACatchBlockIsNotCaughtByItsSiblings() throws Exception
  {
    data = DATA.replace("    r.close();\n", "    try { r.close(); } catch (java.io.IOException x) { }\n" +
                        "    try { r.close(); } catch (Exception x) { r.close(); }\n");
    assertTrue(expand("trycatch", "26:5-26:57").contains("catch(Exception e)"));
    String text = expand("trycatch", "27:5-27:58");
    assertTrue(text.contains("catch(IOException ioe)"), text);
  }
}
