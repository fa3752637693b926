package oracle.jdevimpl.java.imports;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.SourceFile;

/**
 * Adds import declarations to the text of a Java file.
 */
public final class ImportUtilities2
{
  private static final Pattern PACKAGE = Pattern.compile("(?m)^\\s*package\\s+([\\w.]+)\\s*;[^\\n]*\\n?");
  private static final Pattern IMPORT = Pattern.compile("(?m)^\\s*import\\s+(static\\s+)?([\\w.]+(\\.\\*)?)\\s*;[^\\n]*\\n?");

  private ImportUtilities2()
  {
  }

  /**
   * Inserts an import line for each name that the file does not see yet: names of java.lang,
   * of the file's own package, already imported (by name or on demand) or given twice get none.
   * The lines go after the last import, else after the package declaration, else at the top.
   * The text is read from the buffer, as the file may not parse while a template is inserted
   * (sourceFile is then null).
   *
   * @param names fully qualified class names
   * @param sourceFile the parsed file, or null
   * @param buffer the file's text
   */
  public static void insertImports(String[] names, SourceFile sourceFile, TextBuffer buffer)
  {
    buffer.writeLock();
    try
    {
      String text = buffer.getString(0, buffer.getLength());
      Matcher pm = PACKAGE.matcher(text);
      String pkg = pm.find() ? pm.group(1) : "";
      int at = pm.find(0) ? pm.end() : 0;
      Set<String> imported = new LinkedHashSet<String>();
      Matcher im = IMPORT.matcher(text);
      boolean anyImport = false;
      while (im.find())
      {
        if (im.group(1) == null)
          imported.add(im.group(2));
        at = im.end();
        anyImport = true;
      }
      List<String> lines = new ArrayList<String>();
      for (String name : names)
      {
        if (name == null || name.indexOf('.') < 0)
          continue;
        String owner = name.substring(0, name.lastIndexOf('.'));
        if (owner.equals("java.lang") || owner.equals(pkg) || imported.contains(name)
            || imported.contains(owner + ".*"))
          continue;
        imported.add(name);
        lines.add("import " + name + ";\n");
      }
      if (lines.isEmpty())
        return;
      StringBuilder insert = new StringBuilder();
      if (!anyImport && at > 0)
        insert.append('\n');
      for (String line : lines)
        insert.append(line);
      if (!anyImport)
        insert.append('\n');
      if (at > 0 && text.charAt(at - 1) != '\n')
        insert.insert(0, '\n');
      buffer.insert(at, insert.toString().toCharArray());
    }
    finally
    {
      buffer.writeUnlock();
    }
  }
}
