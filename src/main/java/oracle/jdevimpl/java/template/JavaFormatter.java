package oracle.jdevimpl.java.template;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.BadLocationException;

import oracle.ide.ceditor.template.DefaultFormatter;
import oracle.ide.ceditor.template.InsertionContext;
import oracle.javatools.editor.BasicEditorPane;

/**
 * The formatter for Java templates.
 */
public class JavaFormatter
  extends DefaultFormatter
{

  public JavaFormatter()
  {
    super();
  }

  /**
    * Formats the inserted text. If the final line is empty, an
    * end-of-statement is added for formatting and removed afterwards.
    *
    */
   @Override
   public void formatEditor(InsertionContext insertion_context)
   {
    if (!insertion_context.getTemplate().isReformatAfterInsert())
    {
      return; // Exit now.
    }
    boolean noop_inserted = false;

    // ensure line contents are terminated (or at least give ability to do so)
    int final_offset = insertion_context.getFinalOffset();
    // -1 means there is no final offset, so no placeholder is added.
    if (final_offset != -1)
    {
      BasicEditorPane editor_pane = insertion_context.getEditor();
      int line = editor_pane.getLineFromOffset(final_offset);
      int line_start = editor_pane.getLineStartOffset(line);
      int line_end = editor_pane.getLineEndOffset(line);
      try
      {
        String line_text = editor_pane.getText(line_start,line_end-line_start);
        String trimmed_text = line_text.trim();
        if  (trimmed_text.length()==0)
        {
          // A semicolon on an otherwise blank final line makes the formatter see a statement
          // there. It is removed again after formatting.
          editor_pane.insertString(final_offset, ";",null);
          noop_inserted = true;
        }
      }
      catch (BadLocationException e)
      {
        Logger.getLogger("global").log(Level.SEVERE, "JavaFormatter couldn't insert end placeholder");
      }
    }

    super.formatEditor(insertion_context);

    if (noop_inserted)
    {
      try
      {
        // After formatting, the placeholder is expected immediately before the final offset, so
        // the single character there is removed.
        insertion_context.getEditor().remove(insertion_context.getFinalOffset() - 1, 1);
      }
      catch (BadLocationException e)
      {
        Logger.getLogger("global").log(Level.SEVERE, "JavaFormatter couldn't remove end placeholder");
      }
    }
  }

}
