// Stand-in for the host's oracle.ide.ceditor.template.DefaultFormatter: indents the lines of the
// inserted text after its first line by their brace depth, one indentation step (the file's
// smallest) per level, from the first line's indentation. Blank lines are emptied.
package oracle.ide.ceditor.template;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.javatools.editor.BasicEditorPane;

public class DefaultFormatter implements Formatter
{
  public void formatEditor(InsertionContext context)
  {
    BasicEditorPane pane = context.getEditor();
    Document doc = pane.getDocument();
    try
    {
      String all = doc.getText(0, doc.getLength());
      String step = step(all);
      int first = pane.getLineFromOffset(context.getTemplateRange().getStartOffset());
      int last = pane.getLineFromOffset(context.getTemplateRange().getEndOffset());
      String firstLine = line(pane, doc, first);
      String base = firstLine.substring(0, firstLine.length() - firstLine.stripLeading().length());
      int depth = depth(firstLine);
      for (int line = first + 1; line <= last; line++)
      {
        String text = line(pane, doc, line);
        String trimmed = text.strip();
        int level = trimmed.startsWith("}") ? Math.max(depth - 1, 0) : depth;
        String indent = trimmed.isEmpty() ? "" : base + step.repeat(level);
        int lead = text.length() - text.stripLeading().length();
        if (trimmed.isEmpty())
          lead = text.length();
        int start = pane.getLineStartOffset(line);
        if (!text.substring(0, lead).equals(indent))
        {
          doc.remove(start, lead);
          doc.insertString(start, indent, null);
        }
        depth = Math.max(depth + depth(trimmed), 0);
      }
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static String line(BasicEditorPane pane, Document doc, int line) throws BadLocationException
  {
    int start = pane.getLineStartOffset(line);
    return doc.getText(start, pane.getLineEndOffset(line) - start);
  }

  /** Opening minus closing braces. */
  private static int depth(String text)
  {
    int d = 0;
    for (char c : text.toCharArray())
      d += (c == '{') ? 1 : (c == '}') ? -1 : 0;
    return d;
  }

  /** The smallest indentation of the text's lines (but comment lines), else four spaces. */
  private static String step(String text)
  {
    String step = null;
    for (String line : text.split("\n"))
    {
      String lead = line.substring(0, line.length() - line.stripLeading().length());
      if (!lead.isEmpty() && !line.isBlank() && !line.strip().startsWith("*")
          && (step == null || lead.length() < step.length()))
        step = lead;
    }
    return (step != null) ? step : "    ";
  }
}
