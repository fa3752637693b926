package oracle.jdevimpl.java.template;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.template.ContextRecognizer;
import oracle.ide.ceditor.template.Formatter;
import oracle.ide.ceditor.template.Importer;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * Recognizes a Java statement context inside the code editor.
 */
public final class JavaStatementContextRecognizer
  implements ContextRecognizer
{
  // --------------------------------------------- Attributes

  private Importer importer;
  private Formatter formatter;

  // --------------------------------------------- Constructors

  public JavaStatementContextRecognizer()
  {
    super();
    importer = new JavaImporter();
    formatter = new JavaFormatter();
  }

  // --------------------------------------------- Interface

  public boolean matches(Context context)
  {
    // Only code editor views can match. Unlike the header recognizer, the node type is not checked
    // here.
    if (context.getView() instanceof CodeEditor)
    {
      CodeEditor   ce = (CodeEditor)context.getView();
      int          offset = ce.getCaretPosition();
      SourceElement elem = TemplateJotUtils.getCurrentJotElement(ce, offset);

      return isStatementOK(elem);
    }

    return false;
  }

  /**
   * Determines that oracle.javatools.parser.java.v2.model.SourceBlock is in the upper hierarchy.
   *
   * @param elem The source element to check.
   *
   * @return whether the element can be considered a statement.
   */
  private boolean isStatementOK(SourceElement elem)
  {
    // Matches when the caret element or any ancestor is a SourceBlock. Reaching the root without
    // one, or finding no element at the caret, gives no match.
    if (elem == null)
    {
      return false; // No parent source element found.
    }

    if (elem instanceof SourceBlock)
    {
      return true; // SourceBlock found.
    }

    return isStatementOK(elem.getParent());
  }

  public Importer getImporter()
  {
    return importer;
  }

  public Formatter getFormatter()
  {
    return formatter;
  }
}
