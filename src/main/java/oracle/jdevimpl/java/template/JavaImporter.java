package oracle.jdevimpl.java.template;

import oracle.ide.ceditor.template.Importer;
import oracle.ide.ceditor.template.InsertionContext;
import oracle.ideimpl.ceditor.template.Template;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdevimpl.java.imports.ImportUtilities2;

/**
 * The importer for Java templates.
 */
public class JavaImporter
  implements Importer
{

  public JavaImporter()
  {
    super();
  }

  /**
   * Processes the template imports adding them to the current Java source file.
   *
   * @param  insertion_context
   *         The edition that is been done.
   */
  @Override
  public void addImports(InsertionContext insertion_context)
  {
    // Adds every import the template declares, in a single call, to the source file of the current
    // context.
    Template template = insertion_context.getTemplate();
    SourceFile source = TemplateJotUtils.getSourceFile(insertion_context.getContext());

    // The document is cast to BasicDocument to reach its text buffer. Any other document type
    // would throw ClassCastException. The array is sized to the import list.
    ImportUtilities2.insertImports((String[])template.getImports().toArray(
                                                                                         new String[template.getImports().size()]),
                                                           source,
                                                           ((BasicDocument)insertion_context.getEditor().getDocument()).getTextBuffer());

  }
}
