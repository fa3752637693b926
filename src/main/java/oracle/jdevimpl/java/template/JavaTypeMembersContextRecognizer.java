package oracle.jdevimpl.java.template;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.ceditor.template.ContextRecognizer;
import oracle.ide.ceditor.template.Formatter;
import oracle.ide.ceditor.template.Importer;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceMethod;

/**
 * Recognizes a Java class context just inside the class definition
 * and out of all nested declarations and blocks.
 */
public final class JavaTypeMembersContextRecognizer
  implements ContextRecognizer
{
  // --------------------------------------------- Attributes

  private Importer importer;
  private Formatter formatter;

  // --------------------------------------------- Constructors

  public JavaTypeMembersContextRecognizer()
  {
    super();
    importer = new JavaImporter();
    formatter = new JavaFormatter();
  }

  // --------------------------------------------- Interface

  public boolean matches(Context context)
  {
    // Only code editor views can match; the element at the caret decides.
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
   * Determines that oracle.javatools.parser.java.v2.model.SourceClassBody is in the upper hierarchy
   * and that oracle.javatools.parser.java.v2.model.SourceBlock is not in between.
   * It also determine that oracle.javatools.parser.java.v2.model.SourceMethod is not in between.
   *
   * @param elem The source element to check.
   *
   * @return whether the element can be considered a Java body.
   */
  private boolean isStatementOK(SourceElement elem)
  {
    // Walks up from the caret element, and the first SourceClassBody, SourceBlock or SourceMethod
    // met decides. A block or method nearer than the class body rejects the position, so code
    // inside members does not match.
    if (elem == null)
    {
      return false; // No parent source element found.
    }

    if (elem instanceof SourceClassBody)
    {
      return true; // SourceClassBody found.
    }

    if (elem instanceof SourceBlock)
    {
      return false; // SourceBlock found.
    }
    if (elem instanceof SourceMethod)
    {
      return false; // SourceMethod found.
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
